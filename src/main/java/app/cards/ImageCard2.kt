package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * Card with an image, an id and an optional action, both image and id nullable.
 */
class ImageCard2 : TypedResponse() {
    @b_2("data") var data: Data? = null
    @b_2("action") var action: Action? = null

    data class Data(
        @b_2("image") val image: String?,
        @b_2("id") val id: String?
    )
}
