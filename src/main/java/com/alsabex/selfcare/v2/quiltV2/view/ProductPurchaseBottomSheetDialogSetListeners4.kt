/*
 * Shows the owner's duration footer when given true and sets it to GONE, taking no layout space,
 * when given false.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View

internal class ProductPurchaseBottomSheetDialogSetListeners4(
    val owner: ProductPurchaseBottomSheetDialog
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val footer = owner.binding.durationViewFooter
        footer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
