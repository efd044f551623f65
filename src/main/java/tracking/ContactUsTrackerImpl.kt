/*
 * Maps each contact-us event to fixed analytics items under the CX owner.
 */
package tracking

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R

/**
 * Sends the contact-us events to the click stream and to CleverTap.
 */
class ContactUsTrackerImpl : ContactUsTracker {
    override fun trackScreenOpened() {
        // Screen opening is the only event sent to both sinks: a view-loaded action keyed by the
        // page id string resource, then the screen event.
        AnalyticsTracker.reportStringRes(R.string.contactus_page_id, ViewIdentifierType.uuid, UserAction.VIEW_LOADED)
        ClevertapUtils.trackScreen(Item.HelpContactUs, Owner.CX)
    }

    override fun trackVoicemailTapped() {
        // Taps go only to the CleverTap item event.
        ClevertapUtils.trackItem(Item.HelpVoicemail, Owner.CX)
    }

    override fun trackEmailTapped() {
        ClevertapUtils.trackItem(Item.HelpEmail, Owner.CX)
    }
}
