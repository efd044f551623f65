/*
 * Fragment-result listener that reloads the dashboard, then opens screen 1021 with the stored
 * order id as orderRef.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle

class OrderRefCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        fragment.onRefresh()
        // No screen opens when fragmentFactory is null.
        fragment.fragmentFactory?.newFragmentWithArguments(1021, false, Bundle().apply {
            putString("orderRef", fragment.sharedViewModel.credentialPreferences.getOrderId())
        })
    }
}
