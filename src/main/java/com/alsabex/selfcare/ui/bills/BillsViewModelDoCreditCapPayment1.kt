/*
 * After a credit-cap payment succeeds, ignores its params and returns getBillsHistorySingle so the
 * bill list reloads.
 */
package com.alsabex.selfcare.ui.bills

import billing.CreditCapParams
import io.reactivex.Single

class BillsViewModelDoCreditCapPayment1(private val model: BillsViewModel) : (CreditCapParams) -> Single<Unit> {
    override fun invoke(creditCapParams: CreditCapParams): Single<Unit> {
        return model.getBillsHistorySingle()
    }
}
