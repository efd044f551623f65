package com.alsabex.api.model.payment

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * data class for Payment Order Request body
 */
@Keep
data class PaymentRequestBody(
    @b_2("order_id")
    val orderId: String = "",

    @b_2("return_url")
    val returnUrl: String? = null,

    @b_2("failure_url")
    val failureUrl: String? = null,

    @b_2("cancel_url")
    val cancelUrl: String? = null,

    @b_2("re_captcha_token")
    val recaptchaToken: String? = null,

    @b_2("payment_method_id")
    val paymentMethodId: String? = "",

    @b_2("instrument_id")
    val instrumentId: String? = null,

    @b_2("payment_type")
    val paymentType: String? = "",

    @b_2("currency")
    val currency: String? = null,

    @b_2("metadata")
    val metadata: Metadata? = null,
) : Serializable {

    /**
     * Nested payload sent under "metadata"; mobileAccountNo defaults to an empty string rather
     * than null, so a default Metadata still carries the key when the serializer writes nulls
     * differently from strings.
     */
    data class Metadata(
        @b_2("mobileAccountNo")
        val mobileAccountNo: String? = "",
    ) : Serializable

}
