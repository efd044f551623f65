/*
 * Gson model of a title card whose data holds a single title string.
 */
package app.cards

import com.google.gson.annotations.SerializedName

/**
 * Title card
 */
class TitleCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") var title: String
    )
}
