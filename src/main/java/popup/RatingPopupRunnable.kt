/*
 * run checks that the activity can still take a fragment, asks prompt which sheet is due, shows it
 * and records the time under the matching key. prompt reads the same keys run writes, so showing a
 * sheet holds off that sheet for its cooldown. Only one sheet can be shown per run.
 */
package popup

import androidx.fragment.app.FragmentActivity
import com.alsabex.fbrc.data.RatingAndNPSInfo
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.v2.survey.UserEngagementManager
import com.alsabex.selfcare.v2.survey.UserEngagementManager.EngagementPrompt
import com.alsabex.selfcare.v2.survey.nps.NPSFirstBottomSheet
import com.alsabex.selfcare.v2.survey.rating.InAppRatingFeedBackBottomSheet

/**
 * Runs after the popup delay: picks NPS, rating or nothing by the config and the stored dates,
 * shows that sheet and stores when it was shown.
 */
class RatingPopupRunnable(
    private val config: RatingAndNPSInfo,
    private val userPreferences: UserPreferences?,
    private val activity: FragmentActivity?
) : Runnable {

    override fun run() {
        // If either reference is missing, nothing is shown and nothing is stored.
        val activity = activity ?: return
        val userPreferences = userPreferences ?: return
        // The delay may outlive the screen; a sheet can't be shown once its state is saved.
        if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.isStateSaved) return
        val fragmentManager = activity.supportFragmentManager
        when (prompt()) {
            EngagementPrompt.NPS -> {
                NPSFirstBottomSheet().show(fragmentManager, NPS_TAG)
                // Stored as wall-clock milliseconds just after show is called; hasElapsedDays
                // later measures the cooldown from this time.
                userPreferences.putLong(LAST_NPS_PROMPT, System.currentTimeMillis())
            }
            EngagementPrompt.RATING -> {
                InAppRatingFeedBackBottomSheet().show(fragmentManager, RATING_TAG)
                userPreferences.putLong(LAST_RATING_PROMPT, System.currentTimeMillis())
            }
            // Nothing is stored, so a later run decides again from the same dates.
            EngagementPrompt.NONE -> Unit
        }
    }

    /**
     * NPS goes first: each prompt needs its part of the config enabled, the line activated at
     * least its threshold of days ago, and its cooldown passed since it was last shown.
     */
    fun prompt(): EngagementPrompt {
        // Without preferences no dates can be checked, so no prompt is chosen.
        val preferences = userPreferences?.getPreferences() ?: return EngagementPrompt.NONE
        // Null when no activation date was stored; isWithinDays receives that null unchanged.
        val activationDate = preferences.getString(ACTIVATION_DATE, null)
        // No threshold in the config leaves isWithinDays its own default.
        fun activatedLongEnough(threshold: Int?) =
            if (threshold == null) UserEngagementManager.isWithinDays(activationDate)
            else UserEngagementManager.isWithinDays(activationDate, threshold)

        val nps = config.npsInfo
        // The checks short-circuit, so a null or disabled part skips the day checks; a missing
        // last-shown time reads as -1.
        if (nps != null && nps.enabled && activatedLongEnough(nps.activationThresholdInDays) &&
            UserEngagementManager.hasElapsedDays(preferences.getLong(LAST_NPS_PROMPT, -1L), nps.cooldownPeriodInDays)
        ) return EngagementPrompt.NPS
        val rating = config.ratingInfo
        if (rating != null && rating.enabled && activatedLongEnough(rating.activationThresholdInDays) &&
            UserEngagementManager.hasElapsedDays(preferences.getLong(LAST_RATING_PROMPT, -1L), rating.cooldownPeriodInDays)
        ) return EngagementPrompt.RATING
        return EngagementPrompt.NONE
    }

    companion object {
        /** Written at sign-in from the first line's activation date. */
        const val ACTIVATION_DATE = "user_activation_date"
        /**
         * Epoch-millisecond times that run writes each time the matching sheet is shown.
         */
        const val LAST_NPS_PROMPT = "last_nps_prompt_time"
        const val LAST_RATING_PROMPT = "last_rating_prompt_time"
        /**
         * Tags the sheets are added under, by which the fragment manager can find them.
         */
        const val NPS_TAG = "NPSFirstBottomSheetFragment"
        const val RATING_TAG = "InAppRatingFeedBackBottomSheetFragment"
    }
}
