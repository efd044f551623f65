/*
 * Passes each date it receives to the owner's duration view through setDate.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import java.util.Date

internal class ProductPurchaseBottomSheetDialogSetListeners3(
    val owner: ProductPurchaseBottomSheetDialog
) : (Date) -> Unit {

    override fun invoke(date: Date) {
        val durationView = owner.binding.durationView
        durationView.setDate(date)
    }
}
