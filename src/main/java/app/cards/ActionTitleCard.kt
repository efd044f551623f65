package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class ActionTitleCard : TypedResponse() {
    @b_2("action")
    val action: Action? = null

    @b_2("data")
    val data: Data? = null

    /**
     * Title is required, while an action can exist both here and at card level.
     */
    data class Data(
        @b_2("title")
        val title: String,

        @b_2("action")
        val action: Action?
    )
}
