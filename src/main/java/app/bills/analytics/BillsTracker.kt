/*
 * Reports billing-screen actions to analytics services. Several methods send a string-resource
 * event through AnalyticsTracker together with a matching item event through ClevertapUtils. Page
 * load times and handled exceptions go to New Relic instead. The class keeps no state of its own:
 * every call reads the shared context and instrumentation data held by ClevertapUtils and
 * NewRelicUtil.
 */
package app.bills.analytics

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Event
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Keys
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.instrumentation.newrelic.NewRelicUtil
import com.newrelic.agent.android.NewRelic

import logging.Logger2 as Logs

import app.analytics.AnalyticsTracker

import crash.CrashReporter

import pk.com.onic.R

public class BillsTracker : BillsTracking {
    override fun trackView() {
        AnalyticsTracker.reportStringRes(R.string.bills_page, ViewIdentifierType.uuid, UserAction.VIEW_LOADED)
        ClevertapUtils.trackEvent(R.string.ct_bills_viewed)
        val item = Item.BillsClickFromDashboard
        // The screen-display event is pushed only when CleverTap is enabled and screen tracking is
        // allowed; otherwise only the two view events above are sent.
        if (ClevertapUtils.isEnabled() && ClevertapUtils.instrumentationData.shouldTrackScreens()) {
            // Both the key and the value are labels resolved through the CleverTap context, not
            // literal strings.
            val properties = mutableMapOf(
                Keys.ScreenName.resolveLabel(ClevertapUtils.context) to item.resolveLabel(ClevertapUtils.context)
            )
            ClevertapUtils.pushEvent(Event.DisplayScreen, ClevertapUtils.buildProperties(properties, null))
        }
    }

    override fun trackSubscriptionExplanation() {
        // This one sends only a CleverTap item event; AnalyticsTracker is not called, unlike the
        // change and email actions.
        ClevertapUtils.trackItem(Item.Button, mapOf("Item Name" to "Subscription Explanation", "Item Location" to "Billing"))
    }

    override fun trackBillingFaq() {
        ClevertapUtils.trackItem(Item.Button, mapOf("Item Name" to "Billing FAQ", "Item Location" to "Billing"))
    }

    override fun trackChangeCreditCard() {
        AnalyticsTracker.reportStringRes(R.string.bills_charge_to_change, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.bills_page))
        ClevertapUtils.trackOwnerItem(Item.BillsChangeCC, Owner.CX, null)
    }

    override fun trackChangeEmail() {
        AnalyticsTracker.reportStringRes(R.string.bills_change_email, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.bills_page))
        ClevertapUtils.trackOwnerItem(Item.BillsChangeEmail, Owner.CX, null)
    }

    override fun trackExceptionRecord(tag: String?, throwable: Throwable) {
        // Nothing is sent when New Relic is disabled or the throwable is not an Exception, so
        // Errors never reach New Relic.
        if (!NewRelicUtil.disabled && throwable is Exception) {
            // If reading the user data throws, the failure is logged and an empty attribute map is
            // used, so the original exception is still recorded.
            val map: MutableMap<String, Any?> = try {
                NewRelicUtil.context.getString(R.string.handled_exception)
                val userType = NewRelicUtil.instrumentationData.refreshToken
                val userId = NewRelicUtil.instrumentationData.userId
                mutableMapOf<String, Any?>().apply {
                    putAll(mutableMapOf("user_type" to userType, "user_id" to userId))
                }
            } catch (e: Exception) {
                e.localizedMessage?.let { CrashReporter.getInstance().log(it) }
                Logs.tag("NewRelicUtil").logException(e)
                mutableMapOf()
            }
            // A failure inside New Relic is only logged and never reaches the caller.
            try {
                NewRelic.recordHandledException(throwable, map)
            } catch (e: Exception) {
                Logs.logException(e)
            }
        }
    }

    override fun trackEmailBill(strDate: String) {
        AnalyticsTracker.reportStringRes(R.string.bills_send_email, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.bills_page))
        // strDate is passed through unchanged as the "Billing Period" property.
        ClevertapUtils.trackItem(Item.Button, mapOf("Item Name" to "Email Bill", "Item Location" to "Billing", "Billing Period" to strDate))
    }

    override fun trackPageLoaded(pageTitle: String?, loadTime: Long) {
        // A null pageTitle is sent as an empty event name.
        NewRelicUtil.recordLoadTimeEvent(eventName = pageTitle.orEmpty(), loadtime = loadTime, rid = R.string.page_loaded)
    }

    override fun trackViewPdf(strDate: String) {
        AnalyticsTracker.reportStringRes(R.string.bills_pdf_request, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.bills_page))
        ClevertapUtils.trackItem(Item.Button, mapOf("Item Name" to "View PDF", "Item Location" to "Billing", "Billing Period" to strDate))
    }
}
