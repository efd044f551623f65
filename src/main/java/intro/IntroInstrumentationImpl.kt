/*
 * Sends analytics events for the intro screens; each method reports one string resource through
 * AnalyticsTracker with a uuid view identifier.
 */
package intro

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import instrumentation.IntroInstrumentation
import pk.com.onic.R
import util.ArrayUtils

class IntroInstrumentationImpl : IntroInstrumentation {
    /**
     * The get-started click is tagged with the dashboard view resource, and the profile-page click
     * below is tagged with the profile view resource.
     */
    override fun trackGetStartedClick() =
        AnalyticsTracker.reportStringRes(
            resourceId = R.string.click_get_started,
            viewIdentifierType = ViewIdentifierType.uuid,
            userAction = UserAction.CLICK,
            tags = ArrayUtils.of(R.string.view_dashboard)
        )

    override fun trackProfilePageClick() =
        AnalyticsTracker.reportStringRes(
            resourceId = R.string.click_from_profile_page,
            viewIdentifierType = ViewIdentifierType.uuid,
            userAction = UserAction.CLICK,
            tags = ArrayUtils.of(R.string.view_profile)
        )

    /**
     * This view event passes no tags and uses the VIEW_LOADED action instead of CLICK.
     */
    override fun trackCarouselFirstPageView() = AnalyticsTracker.reportStringRes(
        resourceId = R.string.view_first_page_of_carousel,
        viewIdentifierType = ViewIdentifierType.uuid,
        userAction = UserAction.VIEW_LOADED
    )
}
