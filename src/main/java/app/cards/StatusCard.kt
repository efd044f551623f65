/*
 * Gson-parsed status card whose data block holds nullable title, status, description,
 * sub-description, icon and background strings.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class StatusCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    /**
     * The action is private, so Gson fills it by reflection but no other class can read it.
     */
    @SerializedName("action")
    private val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("subDescription")
        val subDescription: String?,

        @SerializedName("icon")
        val icon: String?,

        @SerializedName("background")
        val background: String?
    )
}
