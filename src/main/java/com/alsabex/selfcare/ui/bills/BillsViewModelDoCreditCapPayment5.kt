/*
 * Credit-cap payment success handler: hides progress once the bills reload has finished.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View

class BillsViewModelDoCreditCapPayment5(private val model: BillsViewModel) : (Unit) -> Unit {
    override fun invoke(t: Unit) {
        model.progressVisibility.value = View.GONE
    }
}
