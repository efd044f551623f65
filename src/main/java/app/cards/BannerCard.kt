package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class BannerCard : TypedResponse() {
    @b_2("data") var data: Data? = null
    /**
     * Tap action for the whole banner, separate from the optional button's action.
     */
    @b_2("action") var action: Action? = null

    data class Data(
        @b_2("title") var title: String,
        @b_2("description") var description: String,
        @b_2("image") var image: String,
        @b_2("date") var date: String,
        @b_2("badge_url") var badgeUrl: String,
        @b_2("message") var message: String?,
        @b_2("button") var button: Button?
    )

    /**
     * Button action is non-null here, unlike the card-level action.
     */
    data class Button(
        @b_2("title") var title: String,
        @b_2("action") var action: Action
    )
}
