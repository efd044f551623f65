package app.model

import com.google.gson.annotations.SerializedName

/**
 * Body of quilt/settings/zendesk-email-aggregation: what the email-ticket form offers and where
 * its attachments go.
 */
class ZendeskEmailAggregation(@SerializedName("payload") private val payload: Payload?) {

    fun payload(): Payload? = payload

    class Payload(
        @SerializedName("inquiries") private val inquiries: List<String>?,
        @SerializedName("items") private val items: List<String>?,
        @SerializedName("userEmail") private val userEmail: String?,
        @SerializedName("baseUrl") private val baseUrl: String?,
        @SerializedName("bearerToken") val bearerToken: String?,
        @SerializedName("zendeskUrl") val zendeskUrl: String?
    ) {
        fun inquiries(): List<String>? = inquiries
        fun items(): List<String>? = items
        fun userEmail(): String? = userEmail
        fun baseUrl(): String? = baseUrl
    }
}
