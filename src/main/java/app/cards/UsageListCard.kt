/*
 * Gson-parsed card with no action; its data holds a list of usage entries, each with an icon URL,
 * a title and an optional subtitle.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class UsageListCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("usages")
        val usages: List<Usage>
    )

    data class Usage(
        @SerializedName("iconUrl")
        val iconUrl: String,

        @SerializedName("title")
        val title: String,

        @SerializedName("subtitle")
        val subtitle: String?
    )
}
