/*
 * When invoked, closes the dialog's bottom sheet; if bottomSheetDialog is null, nothing happens.
 */
package com.alsabex.selfcare.v2.quiltV2.view

internal class DismissBottomSheetOnErrorAction(
    private val dialog: ProductPurchaseBottomSheetDialog
) : () -> Unit {

    override fun invoke() {
        dialog.bottomSheetDialog?.dismiss()
    }
}
