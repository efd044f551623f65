/*
 * Gson model of a manage tile: a data payload of text and images plus a tile-level action.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class ManageTile : TypedResponse() {

    /**
     * All parameters have defaults, so missing keys leave the text fields as empty strings and the
     * optional ones as null.
     */
    data class Data(
        @SerializedName("description") var description: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("image") var image: String = "",
        @SerializedName("secondaryDescription") var secondaryDescription: String? = null,
        @SerializedName("secondaryDescriptionType") var secondaryDescriptionType: DescriptionType? = null,
        @SerializedName("markerImage") var markerImage: String? = null,
        @SerializedName("title") var title: String = ""
    ) {

        /**
         * Only the JSON strings link and active are mapped here.
         */
        enum class DescriptionType {
            @SerializedName("link")
            LINK,

            @SerializedName("active")
            ACTIVE
        }
    }

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null
}
