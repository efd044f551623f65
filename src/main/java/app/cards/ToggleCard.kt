/*
 * Gson-parsed toggle card with an optional action and data holding a title and the isSelected
 * flag, false when absent.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ToggleCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("isSelected")
        val isSelected: Boolean
    )
}
