/*
 * Error handler of the credit-cap amount request: posts errorEvent and hides progress, since no
 * success hook ran.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import kotlin.Pair

class BillsViewModelGetOutstandingBillAmountForCreditCap4(private val model: BillsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.errorEvent.value = Pair(true, e)
        model.progressVisibility.value = View.GONE
    }
}
