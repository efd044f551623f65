package com.alsabex.api.model.payment

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * data class for Payment Order Response
 */
@Keep
data class PaymentRequestResponse(
    @b_2("core_transaction_id")
    val coreTransactionId: String?,

    @b_2("psp_object")
    val pspObject: PSPObject?,

    @b_2("payment_reference_id")
    val paymentReferenceId: String?,

    @b_2("external_id")
    val externalId: String?,

    @b_2("gateway")
    val gateway: String?,

    @b_2("action")
    val action: String?,

    @b_2("timestamp")
    val timestamp: String?,

) : Serializable {

    /**
     * Payment-provider data nested in the response. Fields are mutable vars with null defaults, so
     * any of them may be absent after parsing and callers must null-check before use.
     */
    data class PSPObject(

        @b_2("intent_confirmation")
        var intentConfirmation: String? = null,

        @b_2("customer_id")
        var customerId: String? = null,

        @b_2("intent")
        var intent: IntentData? = null,

        @b_2("publishable_api_key")
        var publishableApiKey: String? = null,

        ) : Serializable {

        /**
         * Intent details inside the provider object. Amount is a nullable Double, so it can be
         * fractional or missing; the currency code and redirect url arrive as plain strings with
         * no validation here.
         */
        data class IntentData(

            @b_2("amount")
            var amount: Double? = null,

            @b_2("txn_desc")
            var txnDesc: String? = null,

            @b_2("merchant_reference_number")
            var merchantReferenceNumber: String? = null,

            @b_2("currency_code")
            var currencyCode: String? = null,

            @b_2("redirect_url")
            var redirectUrl: String? = null,

            ) : Serializable

    }
}
