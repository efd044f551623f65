package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * Card-level action sits beside data; Data carries only title and selection state.
 */
class ToggleCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    data class Data(
        @b_2("title")
        val title: String,

        @b_2("isSelected")
        val isSelected: Boolean
    )
}
