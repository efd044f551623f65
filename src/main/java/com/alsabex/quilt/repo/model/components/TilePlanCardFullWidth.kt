/*
 * Gson-mapped model for a full-width plan card response, extending TypedResponse with a nullable
 * `data` payload and a top-level `action`. Data carries the card's display strings and nested
 * lists, while GroupProductsLTP describes one selectable long-term product with its own colours
 * and prices.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.shop.ProductPopup
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TilePlanCardFullWidth : TypedResponse() {

    /**
     * Stays null when the JSON has no "data" key, so readers must null-check it.
     */
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null

    @Keep
    data class Data(
        @SerializedName("validityDesc") val validity: String?,
        @SerializedName("benefits") val benefits: String?,
        @SerializedName("secondaryDescription") val secondaryDescription: String?,
        @SerializedName("secondaryDescriptionImage") val secondaryDescriptionImage: String?,
        @SerializedName("banner") val banner: String?,
        @SerializedName("productLabel") val productLabel: List<ProductPopup.ProductLabel>? = null,
        @SerializedName("price") val price: String?,
        @SerializedName("discountedPrice") val discountedPrice: String?,
        @SerializedName("longTermList") val longTermGroupProduct: List<TypedResponse>?,
        @SerializedName("featuresItem") val featuresItem: List<TypedResponse>?,
        @SerializedName("button") val button: Action.Button?,
        @SerializedName("exploreDeal") val exploreDeal: TilePlanCard.ExploreDeal?
    )

    @Keep
    data class GroupProductsLTP(
        @SerializedName("title") val title: String?,
        @SerializedName("tag") val tag: String?,
        @SerializedName("id") val id: String,
        @SerializedName("price") val price: String?,
        @SerializedName("discountedPrice") val discountedPrice: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("defaultSelection") var defaultSelection: Boolean,
        @SerializedName("defaultBackgroundColor") val defaultBackgroundColor: String,
        @SerializedName("selectedBackgroundColor") val selectedBackgroundColor: String,
        @SerializedName("description") val description: String?,
        @SerializedName("banner") val banner: String?,
        @SerializedName("loyaltyPoints") val loyaltyPoints: String?,
        @SerializedName("validityDesc") val validity: String?,
        @SerializedName("benefits") val benefits: String?,
        @SerializedName("ltpFeaturesItems") val featuresItem: List<TypedResponse>?,
        @SerializedName("secondaryDescription") val secondaryDescription: String?,
        @SerializedName("productLabel") val productLabel: List<AddonTile.Data.ProductLabel>? = null,
        @SerializedName("finalPrice") val finalPrice: String?,
        @SerializedName("finalDiscountedPrice") val finalDiscountedPrice: String? = null,
        @SerializedName("exploreDeal") val exploreDeal: ProductPopup.ExploreDeal?
    ) : Serializable
}
