package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

/**
 * Action is private, so callers outside this class cannot read it.
 */
class StatusCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    private val action: Action? = null

    /**
     * Every field is nullable; icon and background are plain strings whose format is not checked
     * here.
     */
    data class Data(
        @b_2("title")
        val title: String?,

        @b_2("status")
        val status: String?,

        @b_2("description")
        val description: String?,

        @b_2("subDescription")
        val subDescription: String?,

        @b_2("icon")
        val icon: String?,

        @b_2("background")
        val background: String?
    )
}
