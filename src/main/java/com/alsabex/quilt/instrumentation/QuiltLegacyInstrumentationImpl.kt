/*
 * Reports dashboard interactions to two analytics sinks: AnalyticsTracker gets string-resource
 * identifiers, and ClevertapUtils gets an item and an owner. setActive reports only when the NCL
 * flag is true. onEvent reports a banner click and picks the banner and dashboard resources from
 * the same flag. The zero-based banner position is sent as a one-based number to both sinks.
 */
package com.alsabex.quilt.instrumentation

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import events.EventListener
import pk.com.onic.R

class QuiltLegacyInstrumentationImpl : EventListener {

    /**
     * Maps the NCL flag to the dashboard view resource that onEvent passes as the tracker's data
     * list.
     */
    private val dashboardUuid = { isNclDashboard:Boolean ->
        if (isNclDashboard) {
            R.string.view_dashboard_ncl
        } else {
            R.string.view_dashboard
        }
    }

    override fun setActive(isNclDashboard: Boolean) {
        if (isNclDashboard) {
            AnalyticsTracker.reportStringRes(
                R.string.revamp_addon_see_more,
                ViewIdentifierType.uuid,
                UserAction.CLICK,
                data = listOf(R.string.view_dashboard),
                value = emptyMap()
            )
            ClevertapUtils.send(
                Item.VasRevampAddonSeeMore,
                Owner.CX,
                null
            )
        }
    }

    override fun onEvent(bannerContentId:String, type: String, position: Int, isNclDashboard: Boolean) {
        val bannerTitleResId = if (isNclDashboard) {
            R.string.view_banner_ncl
        } else {
            R.string.view_banner
        }

        // Position 0 is sent as "1" in the tracker map and as the integer 1 to Clevertap, so both
        // sinks count from one.
        val action = listOf(dashboardUuid(isNclDashboard))
        AnalyticsTracker.reportStringRes(
            bannerTitleResId,
            ViewIdentifierType.banner,
            UserAction.CLICK,
            data = action,
            value = mapOf("bannerContentId" to bannerContentId, "bannerPosition" to "${position + 1}")
        )

        // The type argument is reported as the banner title.
        ClevertapUtils.send(
            Item.Banner,
            Owner.Marketing,
            mapOf("Banner Position" to (position + 1), "Banner Title" to type)
        )
    }

}
