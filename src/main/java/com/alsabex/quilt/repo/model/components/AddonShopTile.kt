/*
 * Gson model of a shop tile for an add-on: an action plus display data with a required id and
 * title, optional prices, image, color and icon, and an optional points badge.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class AddonShopTile : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    @Keep
    data class Data(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("price")
        val price: String? = null,
        @SerializedName("points")
        val points: Points? = null,
        @SerializedName("discountedPrice")
        val discountedPrice: String? = null,
        @SerializedName("savedPrice")
        val savedPrice: String? = null,
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("icon")
        val icon: String? = null
    )

    /**
     * A points badge; its color arrives under the JSON key background and is exposed as bgColor.
     */
    @Keep
    data class Points(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("icon")
        val icon: String? = null,
        @SerializedName("background")
        val bgColor: String? = null

    )
}
