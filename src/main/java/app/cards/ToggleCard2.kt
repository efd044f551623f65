/*
 * A toggle card read by Gson, with a nullable action and data made of a title, two Booleans and an
 * optional icon.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ToggleCard2 : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * The JSON keys isEnabled and icon map to enabled and iconUrl.
     */
    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("isEnabled")
        val enabled: Boolean,

        @SerializedName("toggleEnabled")
        val toggleEnabled: Boolean,

        @SerializedName("icon")
        val iconUrl: String?
    )
}
