/*
 * Minimal Gson card whose optional data holds a title and subtitle, both defaulting to null.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class TitleSubtitleCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("subtitle")
        val subtitle: String? = null,
    )
}
