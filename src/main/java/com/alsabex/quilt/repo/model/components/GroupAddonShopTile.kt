/*
 * Gson model of a grouped add-on shop tile: a data payload with pricing and navigation text, plus
 * a tile-level action.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class GroupAddonShopTile : TypedResponse() {

    @Keep
    data class Data(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("discountedPrice") val discountedPrice: String? = null,
        @SerializedName("savedPrice") val savedPrice: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("navigateText") val navigateText: String? = null,
        @SerializedName("navigateIcon") val navigateIcon: String? = null
    )

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

}
