/*
 * Starts the purchase flow that matches the dialog's productType. "thirdParty" and
 * "third_party_voucher" each have their own flow, and an empty string or any other value falls
 * back to the ordinary product purchase.
 */
package com.alsabex.selfcare.v2.quiltV2.view

class ProductTypeNavigationAction(private val dialog: ProductPurchaseBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        when {
            dialog.productType.isNotEmpty() -> {
                when (dialog.productType) {
                    "thirdParty" -> ProductPurchaseBottomSheetDialog.processThirdPartyPurchase(dialog)
                    "third_party_voucher" -> ProductPurchaseBottomSheetDialog.processThirdPartyVoucherPurchase(dialog)
                    else -> ProductPurchaseBottomSheetDialog.processProductPurchase(dialog)
                }
            }

            else -> ProductPurchaseBottomSheetDialog.processProductPurchase(dialog)
        }
    }
}
