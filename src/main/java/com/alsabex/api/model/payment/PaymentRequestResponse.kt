/*
 * Models the reply to a payment order request: Gson fills the top-level transaction identifiers
 * and the nested psp_object, whose intent carries the amount, currency and redirect URL. Every
 * field is nullable and the outer constructor has no defaults, so callers must check each value
 * for null. All three levels implement Serializable so the response can be passed on whole.
 */
package com.alsabex.api.model.payment

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * data class for Payment Order Response
 */
@Keep
data class PaymentRequestResponse(
    @SerializedName("core_transaction_id")
    val coreTransactionId: String?,

    @SerializedName("psp_object")
    val pspObject: PSPObject?,

    @SerializedName("payment_reference_id")
    val paymentReferenceId: String?,

    @SerializedName("external_id")
    val externalId: String?,

    @SerializedName("gateway")
    val gateway: String?,

    @SerializedName("action")
    val action: String?,

    @SerializedName("timestamp")
    val timestamp: String?,

) : Serializable {

    /**
     * Holds the "psp_object" section. Unlike the outer vals, its properties are var, so they can
     * be changed after parsing.
     */
    data class PSPObject(

        @SerializedName("intent_confirmation")
        var intentConfirmation: String? = null,

        @SerializedName("customer_id")
        var customerId: String? = null,

        @SerializedName("intent")
        var intent: IntentData? = null,

        @SerializedName("publishable_api_key")
        var publishableApiKey: String? = null,

        ) : Serializable {

        /**
         * The amount is read as a Double and stays null when the key is absent, as do the other
         * fields.
         */
        data class IntentData(

            @SerializedName("amount")
            var amount: Double? = null,

            @SerializedName("txn_desc")
            var txnDesc: String? = null,

            @SerializedName("merchant_reference_number")
            var merchantReferenceNumber: String? = null,

            @SerializedName("currency_code")
            var currencyCode: String? = null,

            @SerializedName("redirect_url")
            var redirectUrl: String? = null,

            ) : Serializable

    }
}
