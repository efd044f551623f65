/*
 * Gson model of a card that carries only an optional action object.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Action-only card
 */
class ActionOnlyCard : TypedResponse() {
    @SerializedName("action")
    var action: Action? = null
}
