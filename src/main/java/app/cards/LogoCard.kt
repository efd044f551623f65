/*
 * Gson-parsed card with an optional action and a data block holding a nullable title and a logo
 * image string from the key logoImage.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class LogoCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    data class Data(
        @SerializedName("title")
        val title: String?,

        @SerializedName("logoImage")
        val logoImage: String?
    )
}
