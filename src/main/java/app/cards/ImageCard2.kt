/*
 * Models an image card: nullable data holding an optional image and id, plus an optional top-level
 * Action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ImageCard2 : TypedResponse() {
    @SerializedName("data") var data: Data? = null
    @SerializedName("action") var action: Action? = null

    data class Data(
        @SerializedName("image") val image: String?,
        @SerializedName("id") val id: String?
    )
}
