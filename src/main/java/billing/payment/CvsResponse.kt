/*
 * CVS response with a required html string and an optional nested error holding a title and a
 * message.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class CvsResponse(
    @SerializedName("error")
    var error: Error? = null,
    @SerializedName("html")
    var html: String
) {
    data class Error(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
