package app.cards

import com.google.gson.annotations.SerializedName as b_2

class UsageListCard : TypedResponse() {
    @b_2("data")
    val data: Data? = null

    data class Data(
        @b_2("usages")
        val usages: List<Usage>
    )

    /**
     * Each usage needs an icon URL and title; subtitle is optional.
     */
    data class Usage(
        @b_2("iconUrl")
        val iconUrl: String,

        @b_2("title")
        val title: String,

        @b_2("subtitle")
        val subtitle: String?
    )
}
