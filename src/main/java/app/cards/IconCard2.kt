/*
 * Gson model of a card with an optional icon string in data and an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Icon card with action
 */
class IconCard2 : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    data class Data(
        @SerializedName("icon") var icon: String? = null
    )
}
