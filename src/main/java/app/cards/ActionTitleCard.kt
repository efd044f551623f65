/*
 * Gson-parsed card with an optional top-level action and a data block holding a title and its own
 * optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ActionTitleCard : TypedResponse() {
    @SerializedName("action")
    val action: Action? = null

    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("action")
        val action: Action?
    )
}
