/*
 * A notification card read by Gson: its data holds an image URL, a background color string and a
 * non-null Int count, and a nullable action sits beside it.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class NotificationCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("imageUrl")
        val imageUrl: String,
        @SerializedName("backgroundColor")
        val backgroundColor: String,
        @SerializedName("notificationCount")
        val notificationCount: Int
    )
}
