/*
 * Fragment-result listener that schedules the rating popup through UserEngagementManager with the
 * shared rating and NPS config, then reloads the dashboard.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.v2.survey.UserEngagementManager

class RatingPopupCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        val activity = fragment.activity
        // A detached fragment has no activity, so scheduling is skipped but the refresh still
        // runs.
        if (activity != null) {
            UserEngagementManager.scheduleRatingPopup(
                activity,
                fragment.sharedViewModel.ratingAndNpsConfig.value,
                UserPreferences(fragment.requireContext())
            )
        }
        fragment.onRefresh()
    }
}
