/*
 * Carries the payment option a user picked. As a data class it gets equals, hashCode, toString and
 * copy generated from all eight constructor properties. Every property defaults to an empty string
 * or 0.0f instead of null.
 */
package com.alsabex.api.model.payment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, which Gson's reflective field
 * lookup depends on.
 */
@Keep
data class SelectedPaymentOptionData(
    @SerializedName("webview_url")
    val webviewUrl: String? = "",

    @SerializedName("payment_method_id")
    val paymentMethodId: String? = "",

    @SerializedName("payment_type")
    val paymentType: String? = "",

    @SerializedName("product_id")
    val productId: String? = "",

    @SerializedName("action_type")
    val actionType: String? = "",

    @SerializedName("price")
    val price: Float? = 0.0f,

    @SerializedName("transaction_instrument")
    val transactioinInstrument: String? = "",

    @SerializedName("easypaisa_mobile_account_no")
    val easypaisaMobileAccNo:String? = "",

    ) : Serializable
