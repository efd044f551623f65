/*
 * Describes a purchase through a linked account: the web view URL, the payment method, product and
 * instrument identifiers, header text, and the amount and extra info taken from shop model types.
 */
package com.alsabex.api.model.payment

import androidx.annotation.Keep
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductPopup
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All eight properties are non-null with no defaults, so Kotlin callers must supply every value.
 * Java serialization also fails unless the referenced shop types are Serializable.
 */
@Keep
data class ProductPurchaseLinkAccount(
    @SerializedName("webview_url")
    val webviewUrl: String,

    @SerializedName("payment_method_id")
    val paymentMethodId: String,

    @SerializedName("payment_type")
    val paymentType: String,

    @SerializedName("product_id")
    val productId: String,

    @SerializedName("transaction_instrument")
    val transactionInstrument: String,

    @SerializedName("header_txt")
    val headerText: String,

    @SerializedName("additional_info")
    val additionalInfo: List<PaymentOption.AdditionalInfo>,

    @SerializedName("amount")
    val amount: ProductPopup.AmountInfo,
): Serializable
