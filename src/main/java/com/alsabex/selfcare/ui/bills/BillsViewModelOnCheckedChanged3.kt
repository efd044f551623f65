/*
 * Applies the auto-debit response to the row and position that onCheckedChanged passed in.
 */
package com.alsabex.selfcare.ui.bills

import billing.payment.AutoDebitResponse
import app.bills.BillsPaymentItem
import com.alsabex.api.retrofit.exception.GeneralServiceException
import kotlin.Pair
import logging.Logger

class BillsViewModelOnCheckedChanged3(
    private val billsPaymentItem: BillsPaymentItem,
    private val model: BillsViewModel,
    private val position: Int
) : (AutoDebitResponse) -> Unit {
    override fun invoke(response: AutoDebitResponse) {
        // A code of 0 or more means the row takes the server's enabledState and is posted with its
        // position. A negative code is logged and posted to errorEvent as a
        // GeneralServiceException carrying that code.
        if (response.code > -1) {
            billsPaymentItem.paymentType.autoDebit!!.enabled = response.enabledState
            model.billsPaymentItemUpdate.value = Pair(billsPaymentItem, position)
        } else {
            Logger.logError("Error on update AutoDebit ${response.code}")
            model.errorEvent.value = Pair(
                true,
                GeneralServiceException(
                    (response.code), "", "", "Error on update AutoDebit"
                )
            )
        }
    }
}
