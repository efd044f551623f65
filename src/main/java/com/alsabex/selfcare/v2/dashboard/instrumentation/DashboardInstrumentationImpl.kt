package com.alsabex.selfcare.v2.dashboard.instrumentation

import analytics2.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R
import pk.com.onic.R.id as ViewIds
import tracking.EventTracker
import utils.ArrayUtils

class DashboardInstrumentationImpl : AnalyticsTracker {

  /**
   * Picks the NCL dashboard view string when isNcl is true, else the standard one.
   */
  private val dashboardUuid: (Boolean) -> Int = { isNcl: Boolean ->
    if (isNcl) R.string.view_dashboard_ncl else R.string.view_dashboard
  }

  override fun sendEvent(timestamp: Int, eventParameters: Map<String, String>) {
    // The timestamp argument is passed as the tracked message, not as a time.
    EventTracker.track(
      message = timestamp,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      topic = ArrayUtils.getString(R.string.view_dashboard),
      eventParameters = eventParameters
    )
  }

  override fun sendTimedEvent(timestamp: Int, eventParameters: Map<String, String>) {
    EventTracker.track(
      message = timestamp,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      topic = ArrayUtils.getString(R.string.view_dashboard),
      eventParameters = eventParameters
    )
  }

  override fun sendPurchase(timestamp: Int, eventParameters: Map<String, String>) {
    // Unlike the other send methods, no topic is given here.
    EventTracker.track(
      message = timestamp,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      eventParameters = eventParameters
    )
  }

  override fun sendError(timestamp: Int, eventParameters: Map<String, String>) {
    EventTracker.track(
      message = timestamp,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      topic = ArrayUtils.getString(R.string.view_dashboard),
      eventParameters = eventParameters
    )
  }

  override fun sendUpdate(timestamp: Int, eventParameters: Map<String, String>) {
    // No topic is given, matching sendPurchase rather than sendUpdate's neighbours.
    EventTracker.track(
      message = timestamp,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      eventParameters = eventParameters
    )
  }

  override fun setDebug(isNcl: Boolean) {
    // Event name and topic both switch on isNcl, so the two stay in the same variant.
    val message = if (isNcl) R.string.click_notification_ncl else R.string.click_notification
    EventTracker.track(
      message = message,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      topic = ArrayUtils.getString(dashboardUuid(isNcl))
    )

    // The owner-tagged notification item is tracked only in the NCL variant; the icon event below
    // always fires.
    if (isNcl) {
      ClevertapUtils.trackItemWithOwner(Item.ToolbarNotifs, Owner.Marketing, null)
    }
    val params = mapOf(Pair("Item Name", "Notification Bell"), Pair("Item Location", "Header"))
    ClevertapUtils.trackItem(Item.Icon, params)
  }

  override fun flush() {
    // Always uses the non-NCL dashboard string as the message, whatever the variant.
    EventTracker.track(
      message = dashboardUuid(false),
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.VIEW_LOADED,
      eventParameters = emptyMap()
    )

    ClevertapUtils.trackView(Item.RevampDashboardTelco, Owner.CX)
  }

  override fun setEnabled(isNcl: Boolean) {
    // Help widget click follows the same NCL switch as the notification bell.
    val eventName = if (isNcl) R.string.click_help_menu_widget_ncl else R.string.click_help_menu_widget
    EventTracker.track(
      message = eventName,
      viewIdentifierType = ViewIdentifierType.uuid,
      action = UserAction.CLICK,
      topic = ArrayUtils.getString(dashboardUuid(isNcl))
    )

    val params = mapOf(Pair("Item Name", "Help"), Pair("Item Location", "Header"))
    ClevertapUtils.trackItem(Item.Icon, params)
  }

  override fun setLevel(controlId: Int) {
    // Control ids other than home and profile menu items are ignored without tracking.
    when (controlId) {
      ViewIds.home_menu_item -> {
        val params = mapOf(Pair("Item Name", "Home"), Pair("Item Location", "Bottom Nav"))
        ClevertapUtils.trackItem(Item.Button, params)
      }
      ViewIds.profile_menu_item -> {
        val params = mapOf(Pair("Item Name", "Account"), Pair("Item Location", "Bottom Nav"))
        ClevertapUtils.trackItem(Item.Button, params)
      }
    }

  }

  /**
   * The agent-online flag is accepted but unused.
   */
  override fun setOptIn(isOnlineSupportAgentOnline: Boolean) {
    // Nothing is tracked here.
  }
}
