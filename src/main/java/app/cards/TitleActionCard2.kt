/*
 * Gson model of a card with a top-level title and an optional action, without a data wrapper.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Title with action card
 */
class TitleActionCard2 : TypedResponse() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("action")
    var action: Action? = null
}
