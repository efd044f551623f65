/*
 * Carrier-billing toggle success: posts the returned action, which may be null, reloads the bills
 * list and hides progress.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import com.alsabex.api.model.common.Action

class BillsViewModelToggleCarrierBilling1(private val model: BillsViewModel) : (Action?) -> Unit {
    override fun invoke(action: Action?) {
        model.carrierBillingAction.value = action
        model.getBillsHistory()
        model.progressVisibility.value = View.GONE
    }
}
