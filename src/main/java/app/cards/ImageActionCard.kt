/*
 * Gson model of an image card whose data maps the JSON key image_url to imageUrl, plus an optional
 * action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Image card with action
 */
class ImageActionCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(
        @SerializedName("image_url") var imageUrl: String
    )
}
