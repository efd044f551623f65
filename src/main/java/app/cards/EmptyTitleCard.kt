package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class EmptyTitleCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Single nullable title; the card-level action is separate from Data.
     */
    data class Data(
        @b_2("title")
        val title: String?
    )
}
