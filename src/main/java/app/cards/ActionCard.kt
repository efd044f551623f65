package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class ActionCard : TypedResponse() {
    /**
     * Body of the card; stays null when the payload has no "data" key.
     */
    @b_2("data") var data: Data? = null
    @b_2("action") private var action: Action? = null

    data class Data(
        @b_2("title") var title: String,
        @b_2("icon") var icon: String,
        @b_2("action") var action: Action?
    )
}
