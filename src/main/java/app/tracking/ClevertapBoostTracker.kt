/*
 * Sends each boost event to two places. First it calls AnalyticsTracker.reportStringRes with
 * string resources and a value map. Then it calls ClevertapUtils.log with the product id and name
 * under Owner.Growth.
 */
package app.tracking

import app.analytics.AnalyticsTracker
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R

class ClevertapBoostTracker : BoostTracker {
    override fun trackBoostClick(id: String, name: String) {
        // apply makes the uuid identifier type available as this, which is passed as the second
        // argument. The value map still tags the id with the boost identifier type name.
        ViewIdentifierType.uuid.apply {
            AnalyticsTracker.reportStringRes(R.string.boost_dashboard, this, UserAction.CLICK,
                    data = listOf(R.string.view_dashboard),
                    value = mutableMapOf(
                            "identifierId" to id,
                            "identifierType" to ViewIdentifierType.boost.name
                    ))
        }
        ClevertapUtils.log(Item.VasBoostClick, Owner.Growth, mutableMapOf(
                "Product Id" to id,
                "Product Name" to name
        ))
    }

    override fun trackBoostBuy(id: String, name: String, validity: String?) {
        // Named arguments pass the uuid identifier type and the click action, and the dashboard
        // view string is sent as data.
        AnalyticsTracker.reportStringRes(R.string.shop_roamboost_buy_click, value = mutableMapOf(
                "identifier" to id,
        "identifierType" to name), data = listOf(R.string.view_dashboard),
                identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK)
        ClevertapUtils.log(Item.VasBoostBuy, Owner.Growth, mutableMapOf(
                "Product Id" to id,
                "Product Name" to name))
    }


}
