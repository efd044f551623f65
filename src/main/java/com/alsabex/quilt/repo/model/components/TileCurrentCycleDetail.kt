/*
 * Models one step of a current cycle: a title plus flags and a size that govern how it is drawn.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

@Keep
class TileCurrentCycleDetail : TypedResponse() {
    @SerializedName("data")
    var data: Data? = null

    data class Data(
        @SerializedName("title")
        var title: String,

        @SerializedName("enabled")
        var enable: Boolean = false,

        var size: Int? = null,

        var shouldDisableLine: Boolean = false
    )
}
