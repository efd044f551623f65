/*
 * Describes the JSON body sent to start paying for an order, with Gson writing each property under
 * its snake_case key. Every property has a default, so a body can be built from named arguments
 * alone. The class and its nested metadata are Serializable, so the whole object can go through
 * Java serialization.
 */
package com.alsabex.api.model.payment

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * data class for Payment Order Request body
 */
@Keep
data class PaymentRequestBody(
    @SerializedName("order_id")
    val orderId: String = "",

    @SerializedName("return_url")
    val returnUrl: String? = null,

    @SerializedName("failure_url")
    val failureUrl: String? = null,

    @SerializedName("cancel_url")
    val cancelUrl: String? = null,

    @SerializedName("re_captcha_token")
    val recaptchaToken: String? = null,

    @SerializedName("payment_method_id")
    val paymentMethodId: String? = "",

    @SerializedName("instrument_id")
    val instrumentId: String? = null,

    @SerializedName("payment_type")
    val paymentType: String? = "",

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("metadata")
    val metadata: Metadata? = null,
) : Serializable {

    /**
     * Written under the "metadata" key. Its one field keeps the camelCase key "mobileAccountNo"
     * instead of snake_case, and it must stay Serializable for the parent to serialize.
     */
    data class Metadata(
        @SerializedName("mobileAccountNo")
        val mobileAccountNo: String? = "",
    ) : Serializable

}
