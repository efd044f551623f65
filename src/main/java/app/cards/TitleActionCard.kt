/*
 * Gson-parsed card with an optional action and a data block whose single field is a nullable
 * title.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class TitleActionCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String?
    )
}
