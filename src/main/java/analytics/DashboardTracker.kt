/*
 * Implements ActionTracker for the dashboard by passing every event to
 * AnalyticsTracker.reportStringRes with the uuid identifier type and the view_dashboard string
 * resource as data. Clicks, button clicks and link clicks all send the same CLICK report with the
 * given map.
 */
package analytics

import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R
import app.analytics.AnalyticsTracker

class DashboardTracker: ActionTracker {
  override fun trackClick(viewId: Int, action: Map<String, String>) {
    AnalyticsTracker.reportStringRes(viewId, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.view_dashboard), value = action)
  }

  /**
   * viewName is not passed on; only the id and the screenInfo map reach the report.
   */
  override fun trackViewLoaded(viewName: String, viewId: Int, screenInfo: Map<String, String>) {
    AnalyticsTracker.reportStringRes(stringRes = viewId, identifierType = ViewIdentifierType.uuid, actionType = UserAction.VIEW_LOADED, data = listOf(R.string.view_dashboard), value =  screenInfo)
    // Runs on every view load, after the analytics report, with a fixed item and owner.
    ClevertapUtils.trackUserItem(Item.RevampPlanDetails, Owner.CX)
  }

  override fun trackButtonClick(viewId: Int, action: Map<String, String>) {
    AnalyticsTracker.reportStringRes(viewId, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.view_dashboard), value = action)
  }

  override fun trackLinkClick(viewId: Int, action: Map<String, String>) {
    AnalyticsTracker.reportStringRes(viewId, ViewIdentifierType.uuid, UserAction.CLICK, data = listOf(R.string.view_dashboard), value = action)
  }
}
