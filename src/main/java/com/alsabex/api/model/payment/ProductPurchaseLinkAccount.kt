package com.alsabex.api.model.payment

import androidx.annotation.Keep
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductPopup
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Response model for linking an account during a product purchase. Every field is non-null with no
 * defaults, unlike the payment request models, so each key is expected in the payload.
 */
@Keep
data class ProductPurchaseLinkAccount(
    @b_2("webview_url")
    val webviewUrl: String,

    @b_2("payment_method_id")
    val paymentMethodId: String,

    @b_2("payment_type")
    val paymentType: String,

    @b_2("product_id")
    val productId: String,

    @b_2("transaction_instrument")
    val transactionInstrument: String,

    @b_2("header_txt")
    val headerText: String,

    @b_2("additional_info")
    val additionalInfo: List<PaymentOption.AdditionalInfo>,

    @b_2("amount")
    val amount: ProductPopup.AmountInfo,
): Serializable
