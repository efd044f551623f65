/*
 * Closes the dialog's bottom sheet, or does nothing while none is held.
 */
package com.alsabex.selfcare.v2.quiltV2.view

class DismissBottomSheetAfterDataLoad(private val dialog: ProductPurchaseBottomSheetDialog) : () -> Unit {
    override fun invoke() {
        dialog.bottomSheetDialog?.dismiss()
    }
}
