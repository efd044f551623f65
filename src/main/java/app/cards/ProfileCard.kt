package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class ProfileCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Name, subtitle, image and camera icon are required; only helpIcon may be missing.
     */
    data class Data(
        @b_2("name")
        val name: String,

        @b_2("subtitle")
        val subtitle: String,

        @b_2("imageUrl")
        val imageUrl: String,

        @b_2("camIcon")
        val camIcon: String,

        @b_2("helpIcon")
        val helpIcon: HelpIcon?
    )
}
