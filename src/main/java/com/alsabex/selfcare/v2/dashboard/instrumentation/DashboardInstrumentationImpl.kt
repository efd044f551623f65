/*
 * Reports dashboard UI actions to two trackers: string-resource events through EventTracker, and
 * item or view events through ClevertapUtils. Each overridden AnalyticsTracker method builds its
 * own event and shares no mutable state, so calls can come in any order. The int parameter of the
 * send methods is passed straight through as the event's string resource id. Only flush reports a
 * VIEW_LOADED action; the other events are CLICK actions. The boolean isNcl picks the NCL or the
 * plain resource for the event name and for the view sent as data.
 */
package com.alsabex.selfcare.v2.dashboard.instrumentation

import analytics3.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R
import app.analytics.AnalyticsTracker as EventTracker

class DashboardInstrumentationImpl : AnalyticsTracker {

  /**
   * Maps the NCL flag to a view resource: true gives view_dashboard_ncl and false gives
   * view_dashboard.
   */
  private val dashboardUuid: (Boolean) -> Int = { isNcl: Boolean ->
    if (isNcl) R.string.view_dashboard_ncl else R.string.view_dashboard
  }

  override fun sendEvent(timestamp: Int, eventParameters: Map<String, String>) {
    // Here the timestamp becomes the event's resource id, and data holds the plain view_dashboard
    // resource.
    EventTracker.reportStringRes(
      stringRes = timestamp,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      data = listOf(R.string.view_dashboard),
      value = eventParameters
    )
  }

  override fun sendTimedEvent(timestamp: Int, eventParameters: Map<String, String>) {
    EventTracker.reportStringRes(
      stringRes = timestamp,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      data = listOf(R.string.view_dashboard),
      value = eventParameters
    )
  }

  override fun sendPurchase(timestamp: Int, eventParameters: Map<String, String>) {
    // Unlike sendEvent, this passes no data list, and neither does sendUpdate.
    EventTracker.reportStringRes(
      stringRes = timestamp,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      value = eventParameters
    )
  }

  override fun sendError(timestamp: Int, eventParameters: Map<String, String>) {
    EventTracker.reportStringRes(
      stringRes = timestamp,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      data = listOf(R.string.view_dashboard),
      value = eventParameters
    )
  }

  override fun sendUpdate(timestamp: Int, eventParameters: Map<String, String>) {
    EventTracker.reportStringRes(
      stringRes = timestamp,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      value = eventParameters
    )
  }

  override fun setDebug(isNcl: Boolean) {
    // With isNcl true, click_notification_ncl is reported with view_dashboard_ncl as data; with
    // false, the plain pair is used.
    val message = if (isNcl) R.string.click_notification_ncl else R.string.click_notification
    EventTracker.reportStringRes(
      stringRes = message,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      data = listOf(dashboardUuid(isNcl))
    )

    // Only NCL mode adds the Marketing-owned toolbar notification item, while the Notification
    // Bell icon item is tracked in both modes.
    if (isNcl) {
      ClevertapUtils.trackItemWithOwner(Item.ToolbarNotifs, Owner.Marketing, null)
    }
    val params = mapOf(Pair("Item Name", "Notification Bell"), Pair("Item Location", "Header"))
    ClevertapUtils.trackItem(Item.Icon, params)
  }

  override fun flush() {
    // Because it passes false, the load event always uses the plain view_dashboard resource, with
    // an empty value map.
    EventTracker.reportStringRes(
      stringRes = dashboardUuid(false),
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.VIEW_LOADED,
      value = emptyMap()
    )

    ClevertapUtils.trackView(Item.RevampDashboardTelco, Owner.CX)
  }

  override fun setEnabled(isNcl: Boolean) {
    // This follows setDebug's pattern for the help menu widget, but it adds no owner-specific
    // item.
    val eventName = if (isNcl) R.string.click_help_menu_widget_ncl else R.string.click_help_menu_widget
    EventTracker.reportStringRes(
      stringRes = eventName,
      identifierType = ViewIdentifierType.uuid,
      actionType = UserAction.CLICK,
      data = listOf(dashboardUuid(isNcl))
    )

    val params = mapOf(Pair("Item Name", "Help"), Pair("Item Location", "Header"))
    ClevertapUtils.trackItem(Item.Icon, params)
  }

  override fun setLevel(controlId: Int) {
    // Only the home and profile items are tracked, as Bottom Nav buttons named Home and Account.
    // Any other id is ignored.
    when (controlId) {
      R.id.home_menu_item -> {
        val params = mapOf(Pair("Item Name", "Home"), Pair("Item Location", "Bottom Nav"))
        ClevertapUtils.trackItem(Item.Button, params)
      }
      R.id.profile_menu_item -> {
        val params = mapOf(Pair("Item Name", "Account"), Pair("Item Location", "Bottom Nav"))
        ClevertapUtils.trackItem(Item.Button, params)
      }
    }

  }

  override fun setOptIn(isOnlineSupportAgentOnline: Boolean) {
    // Nothing is tracked here.
  }
}
