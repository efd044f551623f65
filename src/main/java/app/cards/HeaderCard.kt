/*
 * Gson model of a header card whose optional data object holds a title.
 */
package app.cards

import com.google.gson.annotations.SerializedName

/**
 * Header card
 */
class HeaderCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title") var title: String? = null
    )
}
