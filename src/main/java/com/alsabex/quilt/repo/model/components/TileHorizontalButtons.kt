/*
 * Models a row of buttons: an alignment and a list of typed sub-responses read from
 * "subcomponents".
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

class TileHorizontalButtons : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null
        private set

    data class Data(
        @SerializedName("alignment")
        var alignment: AlignmentType,

        @SerializedName("subcomponents")
        var buttons: List<TypedResponse>? = null
    ) {
        enum class AlignmentType {
            @SerializedName("center")
            CENTER,

            @SerializedName("leading")
            LEADING,

            @SerializedName("trailing")
            TRAILING
        }
    }
}
