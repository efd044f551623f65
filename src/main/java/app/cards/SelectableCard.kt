/*
 * Gson-parsed card with an optional action and data holding a title, an optional description and a
 * selected flag.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class SelectableCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * If the selected key is absent, Gson leaves the Boolean at false.
     */
    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String?,

        @SerializedName("selected")
        val selected: Boolean
    )
}
