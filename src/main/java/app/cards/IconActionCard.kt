package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * Action appears twice: on the card itself and inside Data; either may be null.
 */
class IconActionCard : TypedResponse() {
    @b_2("action")
    val action: Action? = null

    @b_2("data")
    val data: Data? = null

    data class Data(
        @b_2("title")
        val title: String?,

        @b_2("icon")
        val iconUrl: String?,

        @b_2("action")
        val action: Action?
    )
}
