/*
 * Gson-parsed card with a title, description and background colour, plus up to two buttons read
 * from buttonPrimary and buttonSecondary, either of which may be absent.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class DualButtonCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("colour")
        val cardBackgroundColor: String,

        @SerializedName("buttonPrimary")
        val primaryButton: Button?,

        @SerializedName("buttonSecondary")
        val secondaryButton: Button?
    ) {
        /**
         * The action is declared non-null and the icon URL nullable, but Gson does not enforce
         * Kotlin nullability, so a missing action still arrives as null.
         */
        data class Button(
            @SerializedName("title")
            val title: String,

            @SerializedName("action")
            val action: Action,

            @SerializedName("icon")
            val iconUrl: String?
        )

    }
}
