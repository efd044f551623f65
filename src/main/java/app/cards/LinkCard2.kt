/*
 * Gson model of a link card: data with optional type and url strings, plus an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Link card with action
 */
class LinkCard2 : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Both fields are val, so they stay as parsed.
     */
    data class Data(
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
