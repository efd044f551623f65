/*
 * Gson-mapped help icon holding an image URL and a nullable action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class HelpIcon(
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("action")
    val action: Action?
)
