/*
 * Describes a help-center ticket as a Gson model, with an optional customer block and a required
 * meta block. Each field is tied to a snake_case JSON key through @SerializedName.
 */
package app.helpcenter

import com.google.gson.annotations.SerializedName

data class TicketRequest(
        @SerializedName("customer")
        val customer: Customer? = null,
        @SerializedName("meta")
        val meta: Meta
) {

    /**
     * Only identification is nullable and defaults to null, so the other five fields must always
     * be given. They are var, so they can be changed after construction.
     */
    data class Customer(
            @SerializedName("name")
            var name: String,
            @SerializedName("email")
            var email: String,
            @SerializedName("alternative_email")
            var altEmail: String,
            @SerializedName("phone_number")
            var number: String,
            @SerializedName("dob")
            var dateOfBirth: String,
            @SerializedName("nric")
            var identification: String? = null
    )

    /**
     * inquiryType can be null but has no default, so callers must pass it explicitly, even when it
     * is null.
     */
    data class Meta(
            @SerializedName("subject")
            val subject: String,
            @SerializedName("description")
            val description: String,
            @SerializedName("attachments")
            val attachments: List<String>,
            @SerializedName("inquiry_type")
            val inquiryType: String?,
            @SerializedName("tags")
            val tags: List<String>
    )
}
