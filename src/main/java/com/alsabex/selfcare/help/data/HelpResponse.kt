/*
 * Models the help screen's server reply as Gson reads it: a status code, an optional featured FAQ
 * block, a required list of other items, optional top FAQs, customer metadata and an optional
 * error block, with nested types mirroring the JSON nesting. Each property takes its JSON key from
 * its SerializedName, so Kotlin names can differ from the keys on the wire.
 */
package com.alsabex.selfcare.help.data

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HelpResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("faqItems") val faqItems: FaqItems?,
    @SerializedName("otherItems") val otherItems: List<OtherItem>,
    @SerializedName("topFaqs") val topFaqs: TopFaqs?,
    @SerializedName("meta") val meta: Meta?,
    @SerializedName("error") val error: Error?
) : Serializable {

    /**
     * The JSON key headerTitle is read into header; TopFaqs maps the same key the same way.
     */
    data class FaqItems(
        @SerializedName("featured") val featured: List<Featured>,
        @SerializedName("headerTitle") val header: String?,
        @SerializedName("showAllTitle") val showAllTitle: String?,
        @SerializedName("contactUs") val contactUs: ContactUs?
    ) : Serializable

    data class Featured(
        @SerializedName("action") val action: Action?,
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("title") val title: String
    ) : Serializable

    data class OtherItem(
        @SerializedName("action") val action: Action?,
        @SerializedName("itemId") val itemId: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?
    ) : Serializable

    data class TopFaqs(
        @SerializedName("headerTitle") val header: String?,
        @SerializedName("items") val items: List<Item>?
    ) : Serializable

    data class Item(
        @SerializedName("action") val action: Action?,
        @SerializedName("title") val title: String?
    ) : Serializable

    data class Error(
        @SerializedName("description") val description: String,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call,
     * leaving keys absent from the JSON at null.
     */
    data class ContactUs(
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("action") val action: Action? = null,
        @SerializedName("title") val title: String? = null
    )

    /**
     * The JSON key is the singular customerDetail, while the property is named customerDetails.
     */
    data class Meta(
        @SerializedName("customerDetail") val customerDetails: CustomerDetails?,
    ) : Serializable

    data class CustomerDetails(
        @SerializedName("highValue") val highValue: Boolean?,
        @SerializedName("zendeskLabel") val zendeskLabel: String?,
    ) : Serializable

}
