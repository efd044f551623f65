/*
 * Holds one error entry that Gson fills from the JSON keys error_code, title, message and cta; the
 * fields are exposed read-only, and any missing key leaves its value null.
 */
package app.errors2

import com.google.gson.annotations.SerializedName

class ErrorDetails {
    @SerializedName("error_code")
    private var errorCode: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("message")
    private var message: String? = null

    @SerializedName("cta")
    private var callToAction: String? = null

    val cta: String?
        get() = callToAction

    fun getMessage(): String? {
        return message
    }

    fun getErrorCode(): String? {
        return errorCode
    }

    fun getTitle(): String? {
        return title
    }
}
