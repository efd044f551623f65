/*
 * Passes only the id of a tapped group product to the dialog's selectGroupProduct, which handles
 * the selection.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.api.model.shop.ProductPopup

class GroupProductClickListener(private val receiver: ProductPurchaseBottomSheetDialog) : (ProductPopup.GroupProducts) -> Unit {
    override fun invoke(groupProduct: ProductPopup.GroupProducts) {
        receiver.selectGroupProduct(groupProduct.id)
    }
}
