/*
 * Gson model of a card holding only data with a nullable image_url string.
 */
package app.cards

import com.google.gson.annotations.SerializedName

/**
 * Image-only card
 */
class ImageOnlyCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("image_url") var imageUrl: String? = null
    )
}
