/*
 * Gson-parsed card holding an optional action beside a data block whose only field is a nullable
 * title.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class EmptyTitleCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String?
    )
}
