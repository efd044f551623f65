/*
 * Carrier-billing toggle error: posts errorEvent and hides progress. The bills list is not
 * reloaded.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import kotlin.Pair

class BillsViewModelToggleCarrierBilling2(private val model: BillsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.errorEvent.value = Pair(true, e)
        model.progressVisibility.value = View.GONE
    }
}
