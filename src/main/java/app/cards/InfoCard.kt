/*
 * A card response deserialized by Gson: a nullable data block of title, optional description and
 * info text, plus a nullable action at the card level.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class InfoCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String?,

        @SerializedName("info")
        val info: String,
    )

}
