/*
 * Sends two carousel events through AnalyticsTracker.reportStringRes, each with its string
 * resource, the uuid identifier type and a user action: a view load when the carousel is shown and
 * a click for Next.
 */
package app.analytics

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import pk.com.onic.R

/**
 * Click-stream events of the onboarding carousel: shown, and its Next button.
 */
class OnboardingAnalytics {
    fun trackShown() =
        AnalyticsTracker.reportStringRes(R.string.view_first_page_of_carousel, ViewIdentifierType.uuid, UserAction.VIEW_LOADED)

    fun trackNext() =
        AnalyticsTracker.reportStringRes(R.string.click_get_started, ViewIdentifierType.uuid, UserAction.CLICK)
}
