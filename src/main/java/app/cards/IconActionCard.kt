/*
 * Gson-parsed card with one action at the top level and another inside the data block, next to a
 * nullable title and icon URL.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class IconActionCard : TypedResponse() {
    @SerializedName("action")
    val action: Action? = null

    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String?,

        @SerializedName("icon")
        val iconUrl: String?,

        @SerializedName("action")
        val action: Action?
    )
}
