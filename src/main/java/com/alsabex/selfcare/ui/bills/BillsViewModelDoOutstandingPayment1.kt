/*
 * Turns an account summary into its bill-history entries, one emission each, so that
 * doOutstandingPayment can filter them.
 */
package com.alsabex.selfcare.ui.bills

import billing.AccountSummary
import com.alsabex.api.model.account.BillHistoryModel
import io.reactivex.Observable

object BillsViewModelDoOutstandingPayment1 : (AccountSummary) -> Observable<BillHistoryModel> {
    override fun invoke(history: AccountSummary): Observable<BillHistoryModel> {
        return Observable.fromIterable(history.billHistory)
    }
}
