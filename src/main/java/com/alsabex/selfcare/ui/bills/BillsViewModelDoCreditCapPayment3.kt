/*
 * Credit-cap payment error handler: posts the throwable to errorEvent, flagged true.
 */
package com.alsabex.selfcare.ui.bills

import kotlin.Pair

class BillsViewModelDoCreditCapPayment3(private val model: BillsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.errorEvent.value = Pair(true, e)
    }
}
