/*
 * Subscribe hook of the credit-cap amount request: shows the progress indicator before the account
 * summary loads.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import io.reactivex.disposables.Disposable

class BillsViewModelGetOutstandingBillAmountForCreditCap1(private val model: BillsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        model.progressVisibility.value = View.VISIBLE
    }
}
