/*
 * Fragment-result listener that reloads the dashboard and then shows SubscriptionDetailFragment
 * for the stored product and order ids.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle
import com.alsabex.api.model.common.Action

class SubscriptionDetailCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        fragment.onRefresh()
        // Keys prod_id and order_id carry the stored ids into the product-details action.
        val mutableData: MutableMap<String, String> = HashMap<String, String>()
        mutableData["prod_id"] = fragment.sharedViewModel.credentialPreferences.getProductId()
        mutableData["order_id"] = fragment.sharedViewModel.credentialPreferences.getOrderId()
        // Shown with childFragmentManager, so it is tied to this fragment.
        SubscriptionDetailFragment.newInstance(
            Action.OTTSubscriptionAction(
                "product-details",
                null,
                false,
                mutableData
            )
        ).show(fragment.childFragmentManager, "SubscriptionDetailFragment")
    }
}
