package com.alsabex.selfcare.v2.quiltV2.view

internal class DismissBottomSheetAction(
    private val dialog: ProductPurchaseBottomSheetDialog
) : () -> Unit {

    /**
     * The safe call does nothing if no sheet dialog is currently held.
     */
    override fun invoke() {
        dialog.bottomSheetDialog?.dismiss()
    }
}
