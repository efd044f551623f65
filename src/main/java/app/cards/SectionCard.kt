/*
 * Section card whose data pairs a header with an optional list of TypedResponse items, so one
 * section nests other cards.
 */
package app.cards

import com.google.gson.annotations.SerializedName

class SectionCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    /**
     * The JSON keys items and legends map to _items and legend.
     */
    data class Data(
        @SerializedName("sectionHeader")
        val sectionHeader: SectionHeader,

        @SerializedName("items")
        val _items: List<TypedResponse>?
    ) {
        data class SectionHeader(
            @SerializedName("title")
            val title: String?,

            @SerializedName("disclaimer")
            val disclaimer: String?,

            @SerializedName("legends")
            val legend: List<ColorTitleComponent>?
        )
    }
}
