package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class LogoCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Title and logo image are both nullable; a card may show neither.
     */
    data class Data(
        @b_2("title")
        val title: String?,

        @b_2("logoImage")
        val logoImage: String?
    )
}
