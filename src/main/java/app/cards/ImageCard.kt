/*
 * Gson model of an image card with an optional action; its data maps the JSON key image_url to the
 * non-null imageUrl property.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Image card with optional action
 */
class ImageCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(
        @SerializedName("image_url") var imageUrl: String
    )
}
