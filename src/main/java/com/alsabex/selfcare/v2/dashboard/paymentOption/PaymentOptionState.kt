/*
 * Holds mutable display data for one payment option row, with every field defaulting to null or
 * false.
 */
package com.alsabex.selfcare.v2.dashboard.paymentOption

import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductOrderPriceInfo

class PaymentOptionState{
     var title: String?= null
     var subtitle: String?= null
     var selected: Boolean= false
     var enabled: Boolean= false
     var priceInfo: ProductOrderPriceInfo?= null
     var paymentOption: PaymentOption?= null
}
