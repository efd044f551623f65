/*
 * Turns settings page events into analytics reports through AnalyticsTracker.reportStringRes. Each
 * report uses a string resource as a uuid identifier. Click events pass the settings page resource
 * as data so that each click is tied to its page.
 */
package app.settings.tracking

import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import logging.Logger2
import pk.com.onic.R

internal class SettingsTrackerImpl : SettingsTracker {

  override fun trackAboutWidgetClick() {
    AnalyticsTracker.reportStringRes(
        stringRes = R.string.sts_about_widget_id,
        identifierType = ViewIdentifierType.uuid,
        actionType = UserAction.CLICK,
        data = listOf(R.string.sts_settings_page)
    )
  }

  /**
   * The page view is the one report that carries no data, because the page resource is already its
   * identifier.
   */
  override fun trackSettingsPageViewed() {
    AnalyticsTracker.reportStringRes(
        stringRes = R.string.sts_settings_page,
        identifierType = ViewIdentifierType.uuid,
        actionType = UserAction.VIEW_LOADED,
        data = null
    )
  }

  override fun trackRatesWidgetClick() {
    AnalyticsTracker.reportStringRes(
        stringRes = R.string.sts_rates_widget_id,
        identifierType = ViewIdentifierType.uuid,
        actionType = UserAction.CLICK,
        data = listOf(R.string.sts_settings_page)
    )
  }

  /**
   * Reports the toggle through two channels: a labelled event via EventTracker.trackEvent and the common tracker.
   */
  override fun trackAnalyticsToggled(isEnable: Boolean) {
    Logger2.tag("AnalyticsManagerCommon").log("trackSendAnalyticsDataToggled")
    // Only the third argument depends on isEnable; the other arguments are fixed for both states.
    EventTracker.trackEvent(
        "sendAnalyticsDataToggled",
        "Settings",
        if (isEnable) "Send Analytics Data Toggled On" else "Send Analytics Data Toggled Off",
        "Send Analytics Data",
        0
    )

    // The reported resource follows the new state, so turning analytics on and turning it off show
    // up as separate click events.
    AnalyticsTracker.reportStringRes(
        stringRes = if (isEnable) {
          R.string.sts_analytics_enable
        } else {
          R.string.sts_analytics_disable
        },
        identifierType = ViewIdentifierType.uuid,
        actionType = UserAction.CLICK,
        data = listOf(R.string.sts_settings_page)
    )
  }
}
