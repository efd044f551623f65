/*
 * Gson-parsed card whose data block carries just a title, with no action.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class TitleOnlyCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String
    )
}
