/*
 * Gson-parsed profile card: an optional action and a data block of name, subtitle, image URL,
 * camera icon and an optional HelpIcon.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ProfileCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * Only helpIcon is declared nullable, though Gson leaves any absent key null regardless of
     * these types.
     */
    data class Data(
        @SerializedName("name")
        val name: String,

        @SerializedName("subtitle")
        val subtitle: String,

        @SerializedName("imageUrl")
        val imageUrl: String,

        @SerializedName("camIcon")
        val camIcon: String,

        @SerializedName("helpIcon")
        val helpIcon: HelpIcon?
    )
}
