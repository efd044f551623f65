/*
 * Gson-parsed card whose data pairs a description with a background colour string read from the
 * JSON key colour.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class DescriptionColourCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("description")
        val description: String,

        @SerializedName("colour")
        val cardBackgroundColor: String
    )
}
