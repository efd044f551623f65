package app.settings.tracking

import analytics.AnalyticsTracker
import com.bumptech.glide.manager.a_2
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import logging.Logger2
import pk.com.onic.R
import util.ArrayUtils

/**
 * Each click event carries the settings page string as its description, so events group under that
 * page.
 */
internal class SettingsTrackerImpl : SettingsTracker {

  override fun trackAboutWidgetClick() {
    AnalyticsTracker.track(
        identifier = R.string.sts_about_widget_id,
        viewIdentifierType = ViewIdentifierType.uuid,
        userAction = UserAction.CLICK,
        descriptionId = ArrayUtils.wrap(R.string.sts_settings_page)
    )
  }

  override fun trackSettingsPageViewed() {
    AnalyticsTracker.track(
        identifier = R.string.sts_settings_page,
        viewIdentifierType = ViewIdentifierType.uuid,
        userAction = UserAction.VIEW_LOADED,
        descriptionId = null
    )
  }

  override fun trackRatesWidgetClick() {
    AnalyticsTracker.track(
        identifier = R.string.sts_rates_widget_id,
        viewIdentifierType = ViewIdentifierType.uuid,
        userAction = UserAction.CLICK,
        descriptionId = ArrayUtils.wrap(R.string.sts_settings_page)
    )
  }

  /**
   * Reports the toggle through two channels: a labelled event via a_2.T and the common tracker.
   */
  override fun trackAnalyticsToggled(isEnable: Boolean) {
    Logger2.tag("AnalyticsManagerCommon").log("trackSendAnalyticsDataToggled")
    // Arguments are passed in the order this call expects; the labels differ only in On or Off.
    a_2.T(
        "sendAnalyticsDataToggled",
        "Settings",
        if (isEnable) "Send Analytics Data Toggled On" else "Send Analytics Data Toggled Off",
        "Send Analytics Data",
        0
    )

    AnalyticsTracker.track(
        identifier = if (isEnable) {
          R.string.sts_analytics_enable
        } else {
          R.string.sts_analytics_disable
        },
        viewIdentifierType = ViewIdentifierType.uuid,
        userAction = UserAction.CLICK,
        descriptionId = ArrayUtils.wrap(R.string.sts_settings_page)
    )
  }
}
