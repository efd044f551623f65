package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class TitleActionCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    @b_2("action")
    val action: Action? = null

    /**
     * Title is nullable, so rendering must cope with a missing title.
     */
    data class Data(
        @b_2("title")
        val title: String?
    )
}
