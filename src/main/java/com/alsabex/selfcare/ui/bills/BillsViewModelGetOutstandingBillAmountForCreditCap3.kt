/*
 * Formats the summary's credit-cap outstanding amount with two decimals into outstandingAmount. A
 * null summary leaves outstandingAmount unchanged.
 */
package com.alsabex.selfcare.ui.bills

import billing.AccountSummary
import app.ui.PriceFormatter

class BillsViewModelGetOutstandingBillAmountForCreditCap3(private val model: BillsViewModel) : (AccountSummary?) -> Unit {
    override fun invoke(summary: AccountSummary?) {
        summary?.let {
            model.outstandingAmount.value = PriceFormatter.formatPriceWithDecimals(it.creditCap.outstandingAmount, true, 2)
        }
    }
}
