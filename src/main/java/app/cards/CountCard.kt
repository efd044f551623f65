/*
 * Gson model of a count card: an optional data object with background and logo images, a title and
 * a count, plus an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Count card with background and logo
 */
class CountCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Every parameter has a default, so a key absent from the JSON keeps its default, and a
     * missing count reads 0.
     */
    data class Data(
        @SerializedName("backgroundImage") var backgroundImage: String? = null,
        @SerializedName("logoImage") var logoImage: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("count") var count: Int = 0
    )
}
