/*
 * Takes the start time picked by the user, in epoch milliseconds, and passes it to the dialog's
 * view model as a start-date selection action.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import java.util.Date

class DateRangeSelectionListener(private val dialog: ProductPurchaseBottomSheetDialog) : (Long) -> Unit {
    override fun invoke(startDate: Long) {
        val date = Date(startDate) // Convert the picker selection to a Date
        dialog.viewModel.handleAction(
            ProductBottomSheetViewModel.ProductAction.SelectStartDate(date)
        )
    }
}
