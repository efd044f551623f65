/*
 * Models a current-cycle tile whose "data" holds a title, a detail text and a list of nested
 * cycle-step tiles.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

@Keep
class TileCurrentCycle : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title")
        var title: String,

        @SerializedName("detail")
        var detail: String,

        @SerializedName("items")
        var items: List<TileCurrentCycleDetail>
    )
}
