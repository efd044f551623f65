/*
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use; fields absent from the JSON then keep their defaults, such as an empty options
 * list and Action(null). Every nested type is Serializable too, as Java serialization of the outer
 * object requires. PaymentVariant repeats Option's core fields for one partner under it, and
 * Option's method and value expose cardType and paymentPartner, with an empty string for a null
 * partner.
 */
package com.alsabex.api.model.shop

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payment methods the server offers for a product (action data "payment_option"): the options
 * to pick from, an optional info banner and FAQs.
 */
data class PaymentOption(
    @SerializedName("options") val options: List<Option> = emptyList(),
    @SerializedName("banner_info") val bannerInfo: BannerInfo? = null,
    @SerializedName("faqs") val faqs: List<Faq>? = null
) : Serializable {

    /** One payment method; its action carries the purchase flow data for that method. */
    data class Option(
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("card_type") val cardType: String = "",
        @SerializedName("payment_partner") val paymentPartner: String? = null,
        @SerializedName("card_detail") val cardDetail: CardDetail? = null,
        @SerializedName("variants") val variants: List<PaymentVariant>? = null,
        @SerializedName("action") val action: Action = Action(null)
    ) : Serializable {
        /** The card type, as a tapped row reports it. */
        val method: String get() = cardType

        /** The payment partner, as a tapped row reports it. */
        val value: String get() = paymentPartner ?: ""
    }

    /**
     * Holds only the toggle_selected flag, which is null when the server leaves it out.
     */
    data class CardDetail(
        @SerializedName("toggle_selected") val toggleSelected: Boolean? = null
    ) : Serializable

    /** A partner offered under one option (e.g. easypaisa or jazzcash under a wallet option). */
    data class PaymentVariant(
        @SerializedName("title") val title: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("card_type") val cardType: String = "",
        @SerializedName("payment_partner") val paymentPartner: String? = null,
        @SerializedName("action") val action: Action = Action(null)
    ) : Serializable

    /** A how-to step shown on the payment confirmation screen. */
    data class AdditionalInfo(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("description") val description: String? = null
    ) : Serializable

    /**
     * description2 is read from the JSON key description; only SerializedName ties the two
     * together.
     */
    data class BannerInfo(
        @SerializedName("background") val background: String? = null,
        @SerializedName("description") val description2: String? = null,
        @SerializedName("icon") val icon: String? = null
    ) : Serializable

    /**
     * videoUrl comes from video_url; each field is null when absent.
     */
    data class Faq(
        @SerializedName("title") val title: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("video_url") val videoUrl: String? = null
    ) : Serializable
}
