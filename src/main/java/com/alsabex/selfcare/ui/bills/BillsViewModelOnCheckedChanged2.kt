/*
 * Success hook of the auto-debit update: hides progress before BillsViewModelOnCheckedChanged3
 * checks the response code.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import billing.payment.AutoDebitResponse

class BillsViewModelOnCheckedChanged2(private val model: BillsViewModel) : (AutoDebitResponse) -> Unit {
    override fun invoke(response: AutoDebitResponse) {
        model.progressVisibility.value = View.GONE
    }
}
