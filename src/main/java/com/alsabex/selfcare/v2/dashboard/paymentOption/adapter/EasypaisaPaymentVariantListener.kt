/*
 * Forwards a chosen payment variant to the Easypaisa view holder's adapter listener.
 */
package com.alsabex.selfcare.v2.dashboard.paymentOption.adapter

import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.selfcare.v2.dashboard.paymentOption.adapter.PaymentOptionAdapter as PaymentMethodAdapter

private class EasypaisaPaymentVariantListener(
  private val receiver: PaymentMethodAdapter.EasypaisaViewHolder
):(PaymentOption.PaymentVariant)->Unit {
    override fun invoke(p1: PaymentOption.PaymentVariant) {
        // The second argument is fixed at false. A null paymentPartner makes the !! throw.
        receiver.adapter.listener(p1.action,false,p1.cardType,p1.paymentPartner!!)
    }

}
