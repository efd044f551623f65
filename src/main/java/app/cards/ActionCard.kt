/*
 * Models an action card from JSON: a nullable data block holds the title, icon and optional
 * Action, and a private top-level action sits beside it.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ActionCard : TypedResponse() {
    @SerializedName("data") var data: Data? = null
    @SerializedName("action") private var action: Action? = null

    data class Data(
        @SerializedName("title") var title: String,
        @SerializedName("icon") var icon: String,
        @SerializedName("action") var action: Action?
    )
}
