/*
 * Gson-read link card with optional title, text and hyperlink data plus an action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class LinkCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * The JSON key subtitle fills description; all parameters default to null, so Kotlin generates
     * a no-argument constructor.
     */
    data class Data(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("subtitle")
        val description: String? = null,

        @SerializedName("hyperlink")
        val hyperlink: String? = null
    )
}
