package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class GroupAddonShopTile : TypedResponse() {

    @Keep
    data class Data(
        @b_2("id") val id: String,
        @b_2("title") val title: String,
        @b_2("subtitle") val subtitle: String? = null,
        @b_2("image") val image: String? = null,
        @b_2("price") val price: String? = null,
        @b_2("discountedPrice") val discountedPrice: String? = null,
        @b_2("savedPrice") val savedPrice: String? = null,
        @b_2("color") val color: String? = null,
        @b_2("navigateText") val navigateText: String? = null,
        @b_2("navigateIcon") val navigateIcon: String? = null
    )

    @b_2("data")
    var data: Data? = null

    @b_2("action")
    var action: Action? = null

}
