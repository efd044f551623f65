/*
 * Implements TrackingCallbacks by forwarding page loads and API timings to NewRelicUtil. Login
 * success goes to both AnalyticsTracker and NewRelicUtil.
 */
package tracking

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.newrelic.NewRelicUtil
import pk.com.onic.R

class NewRelicTrackingCallbacks: TrackingCallbacks {
    override fun onPageLoaded(pageName: String?) {
        // orEmpty turns a null pageName into an empty string before the breadcrumb is recorded.
        NewRelicUtil.recordBreadcrumb(R.string.page_loaded, pageName.orEmpty())
    }

    override fun trackApiTime(time: Long, pageName: String) {
        // Every timing is recorded under the R.string.otp_api_time resource, whatever pageName is
        // passed.
        NewRelicUtil.recordLoadTimeEvent(pageName, time, R.string.otp_api_time)
    }

    override fun onLoginSucceeded(uuid: String?) {
        AnalyticsTracker.reportStringRes(
            R.string.otp_verification_completed,
            ViewIdentifierType.uuid,
            UserAction.VERIFICATION_SUCCEED,
            null,
            null
        )
        // The AnalyticsTracker report goes first, and then the breadcrumb with a null uuid
        // recorded as an empty string.
        NewRelicUtil.recordBreadcrumb(R.string.do_login_or_register_success, uuid.orEmpty())
    }
}
