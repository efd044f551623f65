/*
 * Gson model for a tile whose "data" object carries a title and an info icon of TileUsageCard's
 * nested InfoIcon type.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

class InfoTileCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("title")
        val title: String,
        @SerializedName("infoIcon")
        val infoIcon: TileUsageCard.Data.Usage.InfoIcon
    )
}
