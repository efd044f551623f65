/*
 * Holds an error's optional message, subtitle and title as read by Gson; toString labels them
 * Error, not ErrorInfo.
 */
package app.error

import com.google.gson.annotations.SerializedName

data class ErrorInfo(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
) {
    override fun toString(): String =
        "Error(message=$message, subtitle=$subtitle, title=$title)"
}
