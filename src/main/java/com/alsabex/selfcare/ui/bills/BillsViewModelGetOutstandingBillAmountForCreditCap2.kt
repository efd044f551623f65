/*
 * Success hook of the credit-cap amount request: hides progress before the success handler formats
 * the amount.
 */
package com.alsabex.selfcare.ui.bills

import billing.AccountSummary
import android.view.View

class BillsViewModelGetOutstandingBillAmountForCreditCap2(private val model: BillsViewModel) : (AccountSummary) -> Unit {
    override fun invoke(summary: AccountSummary) {
        model.progressVisibility.value = View.GONE
    }
}
