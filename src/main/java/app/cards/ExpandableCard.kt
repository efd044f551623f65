/*
 * Gson model of a two-state card: expanded and collapsed image and title pairs, a state flag and
 * an optional action.
 */
package app.cards

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

/**
 * Expandable card with two states
 */
class ExpandableCard : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    /**
     * Only isExpanded is var, so the state can be toggled after parsing; it reads false when the
     * key is absent.
     */
    data class Data(
        @SerializedName("expandedImage") val expandedImage: String? = null,
        @SerializedName("expandedTitle") val expandedTitle: String? = null,
        @SerializedName("collapsedImage") val collapsedImage: String? = null,
        @SerializedName("collapsedTitle") val collapsedTitle: String? = null,
        @SerializedName("isExpanded") var isExpanded: Boolean = false
    )
}
