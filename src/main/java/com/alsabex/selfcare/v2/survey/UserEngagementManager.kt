/*
 * Works out when engagement prompts may appear and schedules the rating popup. isWithinDays and
 * hasElapsedDays count whole days elapsed since a stored time: the first reads an ISO-8601 UTC
 * string, the second epoch millis. scheduleRatingPopup posts a RatingPopupRunnable to the main
 * thread after the remote config's delay, but only when that config is enabled.
 */
package com.alsabex.selfcare.v2.survey

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.alsabex.fbrc.data.RatingAndNpsRemoteConfig
import com.alsabex.selfcare.data.local.user.UserPreferences
import logging.Logger
import popup.RatingPopupRunnable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object UserEngagementManager {

    enum class EngagementPrompt {
        NPS, RATING, NONE
    }

    /**
     * Partial days are dropped by integer division, so 1.9 days counts as 1.
     */
    private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    // 0 -> Just Date
    fun isWithinDays(
        dateString: String?,
        days: Int = 60,
        referenceTime: Long? = System.currentTimeMillis()
    ): Boolean {
        // A null reference time gives false, even when days is negative.
        if (dateString.isNullOrEmpty() || referenceTime == null) return false
        return try {
            // A string must match the full "yyyy-MM-dd'T'HH:mm:ss'Z'" form to get past this step,
            // even when days is 0; otherwise the null result returns false below.
            val parsedTimeMillis = try {
                val sdfIso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                    timeZone = java.util.TimeZone.getTimeZone("UTC")
                }
                sdfIso.parse(dateString)?.time
            } catch (e: Exception) {
                null
            }

            // For example, a reference 2.5 days after the parsed time gives 2. A parsed time in
            // the future gives a negative value, which fails any positive threshold.
            val daysDifference = parsedTimeMillis?.let {
                (referenceTime - it) / ONE_DAY_MILLIS
            } ?: return false
            Logger.tag("TAG").debug("==> daysDifference: $daysDifference ")
            if (days == 0) {
                // same calendar day
                val givenCal = Calendar.getInstance().apply {
                    // Only the leading date part is parsed here, in the default time zone, so
                    // "same day" is judged on local calendars rather than in UTC.
                    time = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    ).parse(dateString) ?: return false
                }
                val refCal = Calendar.getInstance().apply { timeInMillis = referenceTime }
                givenCal[Calendar.YEAR] == refCal[Calendar.YEAR] && givenCal[Calendar.DAY_OF_YEAR] == refCal[Calendar.DAY_OF_YEAR]
            } else {
                // at least N days have passed; a negative N always passes
                days < 0 || daysDifference >= days
            }
        } catch (e: Exception) {
            // Any parse or calendar exception counts as not within range.
            false
        }
    }

    /**
     * A timestamp of -1 always passes. Otherwise, a timestamp 3 days old passes a requirement of 3
     * but fails one of 4.
     */
    fun hasElapsedDays(timestampMillis: Long, requiredDays: Int): Boolean {
        val daysSinceLastPrompt = (System.currentTimeMillis() - timestampMillis) / ONE_DAY_MILLIS
        return timestampMillis == -1L || daysSinceLastPrompt >= requiredDays
    }

    fun scheduleRatingPopup(
        activity: FragmentActivity?,
        ratingAndNpsInfo: RatingAndNpsRemoteConfig,
        userPreferences: UserPreferences?
    ) {
        if (ratingAndNpsInfo.getRatingAndNpsConfig().enabled) {
            val delay = ratingAndNpsInfo.getRatingAndNpsConfig().popupDisplayDelay.toLong()
            // The delay is the config's popupDisplayDelay in milliseconds. The runnable receives
            // the possibly null activity and preferences as they are.
            Handler(Looper.getMainLooper()).postDelayed(
                RatingPopupRunnable(ratingAndNpsInfo.getRatingAndNpsConfig(), userPreferences, activity),
                delay
            )
        }
    }

}
