/*
 * Gson model of a subtitle card; its data maps the JSON keys title and subtitle, the latter into
 * description.
 */
package app.cards

import com.google.gson.annotations.SerializedName

/**
 * Subtitle card
 */
class SubtitleCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subtitle") val description: String? = null
    )
}
