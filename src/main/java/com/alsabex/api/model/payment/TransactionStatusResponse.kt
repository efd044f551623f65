/*
 * Holds a payment transaction's status as parsed by Gson, with each property bound to a snake_case
 * JSON key through @SerializedName. The nested PaymentOption carries the card and gateway details
 * from the payment_options object. Both classes are Serializable, so a parsed result can be
 * written out by Java serialization as one object graph.
 */
package com.alsabex.api.model.payment

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class TransactionStatusResponse(
    @SerializedName("approval_code") val approvalCode: String,
    @SerializedName("promotion_type") val promotionType: String,
    @SerializedName("code") val code: Int,
    @SerializedName("discount_amount") val discountAmount: Double,
    @SerializedName("payment_status") val paymentStatus: String,
    @SerializedName("order_ref") val orderRef: String,
    @SerializedName("message") val message: String,
    @SerializedName("card_num") val cardNum: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("original_amount") val originalAmount: Double,
    @SerializedName("payment_options") val paymentOption: PaymentOption,
    @SerializedName("charge_amount") val chargeAmount: Double
) : Serializable {
    /**
     * This class must stay Serializable because the outer class holds one in paymentOption, and
     * Java serialization of the outer object fails on a non-serializable field value.
     */
    data class PaymentOption(
        @SerializedName("first_six_digits") var firstSixDigits: String,
        @SerializedName("psp_reference") var pspRef: String,
        @SerializedName("auto_rescue") var autoRescue: Boolean = false,
        @SerializedName("card_type") var cardType: String,
        @SerializedName("last_four_digits") var lastFourDigits: String,
        @SerializedName("recurrent") var recurrent: Boolean = false,
        @SerializedName("gateway") var gateway: String
    ) : Serializable
}
