package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class SelectableCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Key is "selected", not "isSelected" as on ToggleCard; description may be absent.
     */
    data class Data(
        @b_2("title")
        val title: String,

        @b_2("description")
        val description: String?,

        @b_2("selected")
        val selected: Boolean
    )
}
