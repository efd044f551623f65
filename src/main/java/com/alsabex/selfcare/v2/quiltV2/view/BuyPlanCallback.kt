/*
 * Fragment-result listener that refreshes the telco header and then, if a product id is stored,
 * opens a buy-plan deep link carrying that id through DeepLinkHandler.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.os.Bundle
import androidx.navigation.c_2
import com.alsabex.selfcare.v2.main.MainActivity
import deeplink.DeepLinkHandler

class BuyPlanCallback(
    private val fragment: DashboardPagerFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(key: String, value: Bundle) {
        fragment.updateTelcoHeader()
        val productId = fragment.sharedViewModel.credentialPreferences.getProductId()
        // An empty stored id opens no link.
        if (productId != "") {
            DeepLinkHandler.handle(
                c_2.l,
                fragment.activity as MainActivity,
                "https://shop.example/buyplan?id=$productId"
            )
        }
    }
}
