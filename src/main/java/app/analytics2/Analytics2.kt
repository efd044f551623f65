/*
 * Logs and then forwards notification-click and app-update-dialog events to EventTracker under
 * fixed category and action strings. One object holds both methods and a boost tracker, and the
 * companion exposes that same object as DEFAULT.
 */
package app.analytics2

import app.analytics.EventTracker
import logging.Logger2

interface Analytics2 {
    object AnalyticsTrackerImpl : Analytics2 {
        val boostTracker = BoostAnalyticsTracker()

        fun trackNotificationClicked(label: String?) {
            Logger2.tag("AnalyticsManagerCommon").log("trackNotificationClickedEvent: $label")
            // The label may be null and is passed through unchanged; the value argument is always
            // 0.
            EventTracker.trackEvent("notificationEvents", "Notification", "Clicked", label, 0)
        }

        fun trackAppUpdateDialog(accepted: Boolean, from: String?) {
            Logger2.tag("AnalyticsManagerCommon").log("trackAppUpdateDialog")
            // The accepted flag picks which action string is sent, and from becomes the event
            // label.
            EventTracker.trackEvent("appUpdateAvailable", "App Update", if (accepted) "App Update Accepted" else "App Update Rejected", from, 0)
        }

    }

    companion object {
        val DEFAULT: AnalyticsTrackerImpl = AnalyticsTrackerImpl
    }
}
