/*
 * Gson model of a card whose data holds a title plus an optional subtitle and description.
 */
package app.cards

import com.google.gson.annotations.SerializedName

/**
 * Title/subtitle card
 */
class TitleSubtitleCard2 : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") var title: String,
        @SerializedName("subtitle") var subtitle: String? = null,
        @SerializedName("description") var description: String? = null
    )
}
