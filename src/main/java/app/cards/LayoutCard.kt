/*
 * Describes a card whose data pairs a layout with a details button, both filled by Gson from JSON
 * through the SerializedName keys. The layout has a layoutType string, mostly optional text and
 * styling fields, and a progress value with two colors; the details button holds a non-null action
 * and title.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class LayoutCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("layout")
        val layout: Layout,

        @SerializedName("detailsButton")
        val detailsButton: DetailsButton
    ) {
        /**
         * The JSON uses snake_case keys for the product title, the title color and both progress
         * colors, mapped here onto camelCase properties; progress is a non-null Int.
         */
        data class Layout(
            @SerializedName("layoutType")
            val layoutType: String,

            @SerializedName("backgroundUrl")
            val backgroundUrl: String?,

            @SerializedName("product_title")
            val productTitle: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("title_color")
            val titleColor: String?,

            @SerializedName("subtitle")
            val subtitle: String?,

            @SerializedName("description")
            val description: String?,

            @SerializedName("button")
            val button: Action.Button?,

            @SerializedName("iconUrl")
            val iconUrl: String?,

            @SerializedName("progress")
            val progress: Int,

            @SerializedName("progress_color_active")
            val progressColorActive: String?,

            @SerializedName("progress_color_inActive")
            val progressColorInActive: String?
        )

        data class DetailsButton(
            @SerializedName("action")
            val action: Action,

            @SerializedName("title")
            val title: String
        )
    }
}
