package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class DualButtonCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    /**
     * Title, description and colour are non-null here, while either button may be missing from the
     * payload.
     */
    data class Data(
        @b_2("title")
        val title: String,

        @b_2("description")
        val description: String,

        @b_2("colour")
        val cardBackgroundColor: String,

        @b_2("buttonPrimary")
        val primaryButton: Button?,

        @b_2("buttonSecondary")
        val secondaryButton: Button?
    ) {
        /**
         * Each button must carry an action; only its icon may be absent.
         */
        data class Button(
            @b_2("title")
            val title: String,

            @b_2("action")
            val action: Action,

            @b_2("icon")
            val iconUrl: String?
        )

    }
}
