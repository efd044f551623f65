/*
 * Gson fills the three fields by the JSON names code, title and description; titleKey returns
 * title, while messageKey and message both return description.
 */
package errorcode

import com.google.gson.annotations.SerializedName

/**
 * One entry of the bundled assets/backend_error_code.json: a backend error code and the
 * localization keys of the title and message shown for it.
 */
data class BackendErrorCode(
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
) {
    val titleKey: String
        get() = title

    val messageKey: String
        get() = description

    val message: String
        get() = description
}
