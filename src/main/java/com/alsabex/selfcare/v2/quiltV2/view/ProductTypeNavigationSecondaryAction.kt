/*
 * Uses the same branching as ProductTypeNavigationAction. "thirdParty" and "third_party_voucher"
 * have their own purchase flows, and an empty or unrecognised productType falls back to the
 * ordinary product purchase.
 */
package com.alsabex.selfcare.v2.quiltV2.view

class ProductTypeNavigationSecondaryAction(private val dialog: ProductPurchaseBottomSheetDialog) : () -> Unit {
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
