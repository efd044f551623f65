/*
 * Opens the product's localized auto-renewal terms link through an ACTION_VIEW intent started from
 * the dialog.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Intent
import android.net.Uri
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.localize

class OpenAutoRenewalLinkAction(private val product: ProductPopup, private val dialog: ProductPurchaseBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        // Returns without acting when there is no link, but autoRenewal itself must be non-null or
        // the !! throws.
        val link = product.autoRenewal!!.termsAndConditonLink?.localize() ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        dialog.startActivity(intent)
    }
}
