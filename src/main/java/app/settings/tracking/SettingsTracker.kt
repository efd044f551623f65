/*
 * Analytics hooks for the settings page: widget clicks, page view and analytics toggle.
 */
package app.settings.tracking

internal interface SettingsTracker {
  fun trackAboutWidgetClick()
  fun trackSettingsPageViewed()
  fun trackAnalyticsToggled(isEnable: Boolean)
  fun trackRatesWidgetClick()
}
