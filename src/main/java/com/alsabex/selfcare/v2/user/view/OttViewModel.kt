/*
 * Keeps the sheet's last typed text and last purchase request in LiveData, written only through
 * onAction and exposed read-only to observers.
 */
package com.alsabex.selfcare.v2.user.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.BillingRequest

/**
 * State of the OTT sheet: keeps the OTT text the user last entered.
 */
class OttViewModel : ViewModel() {

    private val _ottText = MutableLiveData<String>()
    val ottText: LiveData<String> = _ottText

    /** Product that a purchase from this sheet buys; null until set. */
    @JvmField
    var productId: String? = null

    private val _purchaseRequest = MutableLiveData<BillingRequest>()
    /** The last purchase asked for from this sheet. */
    val purchaseRequest: LiveData<BillingRequest> = _purchaseRequest

    /**
     * Uses setValue, so it must be called on the main thread; each call replaces the previous
     * value.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OttTextChanged -> _ottText.value = action.text
            is Action.Purchase -> _purchaseRequest.value = action.request
        }
    }

    /**
     * Each subclass maps to exactly one LiveData in onAction.
     */
    sealed class Action {
        data class OttTextChanged(val text: String) : Action()
        data class Purchase(val request: BillingRequest) : Action()
    }
}
