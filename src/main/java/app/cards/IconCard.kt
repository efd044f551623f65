/*
 * A card response, read by Gson through the SerializedName keys, whose nullable data block carries
 * a description, a title and two icon strings, with an optional action beside it.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class IconCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("description")
        val description: String,
        @SerializedName("navIcon")
        val navIcon: String,
        @SerializedName("cardIcon")
        val cardIcon: String,
        @SerializedName("title")
        val title: String
    )

}
