/*
 * Reports profile-screen activity to analytics and keeps no state, so the calls may come in any
 * order. The screen view goes to two sinks, AnalyticsTracker and ClevertapUtils.trackItem. Every
 * button handler sends a Clevertap Button event owned by Growth, and only its "Button Name"
 * property tells them apart.
 */
package analytics4

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import app.analytics.AnalyticsTracker
import pk.com.onic.R

/**
 * Tracks analytics events for the profile screen
 */
class ProfileAnalytics : ProfileEventSink {
    /**
     * Reports the view twice: once through a string resource with a uuid identifier and the
     * VIEW_LOADED action, and once as a Profile item in Clevertap.
     */
    override fun trackViewProfile() {
        AnalyticsTracker.reportStringRes(R.string.view_profile, ViewIdentifierType.uuid, UserAction.VIEW_LOADED)
        ClevertapUtils.trackItem(Item.Profile, Owner.Growth)
    }

    override fun trackEditBillAddress() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Edit Bill Address"
            )
        )
    }

    override fun trackEditPersonalDetails() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Edit Personal Details"
            )
        )
    }

    override fun trackSettingsClick() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Settings"
            )
        )
    }

    override fun trackChangeNumber() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Change Number"
            )
        )
    }

    /**
     * The label sent here, not the method name, is what sets this event apart from the other
     * Button events, and its wording differs from the method name.
     */
    override fun trackEditCardDetails() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Edit Credit/Debit Card Details"
            )
        )
    }

    override fun trackLogout() {
        ClevertapUtils.track(
            item = Item.Button,
            owner = Owner.Growth,
            props = mapOf(
                "Button Name" to "Logout"
            )
        )
    }
}
