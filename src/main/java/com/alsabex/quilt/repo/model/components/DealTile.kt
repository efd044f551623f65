/*
 * Describes a deal tile card as Gson reads it: a data payload of display text, images and prices,
 * plus a tile-level action. The optional secondary description is typed by a lowercase enum value,
 * and the optional tooltip carries its own action.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class DealTile : TypedResponse() {

    /**
     * All parameters have defaults, so keys missing from the JSON keep those defaults; the JSON
     * key validityDesc fills the field validity.
     */
    data class Data(
        @SerializedName("recurring") var recurring: Boolean = false,
        @SerializedName("subtitle") var subtitle: String? = null,
        @SerializedName("title") var title: String? = null,
        @SerializedName("id") var id: String? = null,
        @SerializedName("image") var image: String? = null,
        @SerializedName("logoImage") var logoImage: String? = null,
        @SerializedName("color") var color: String? = null,
        @SerializedName("tag") var tag: String? = null,
        @SerializedName("validityDesc") var validity: String? = null,
        @SerializedName("benefits") var benefits: String? = null,
        @SerializedName("secondaryDescription") var secondaryDescription: String? = null,
        @SerializedName("secondaryDescriptionType") var secondaryDescriptionType: SecondaryDescriptionType? = null,
        @SerializedName("secondaryDescriptionImage") var secondaryDescriptionImage: String? = null,
        @SerializedName("tooltip") var tooltip: Tooltip? = null,
        @SerializedName("discountedPrice") var discountedPrice: String? = null,
        @SerializedName("loyaltyPoints") var loyaltyPoints: String? = null,
        @SerializedName("productLabel") var productLabel: List<AddonTile.Data.ProductLabel>? = null
    ) {

        /**
         * Gson matches the JSON strings active, inactive and link through the annotations below,
         * not through the constant names.
         */
        enum class SecondaryDescriptionType {
            @SerializedName("active")
            ACTIVE,

            @SerializedName("inactive")
            INACTIVE,

            @SerializedName("link")
            LINK
        }

        /**
         * Both fields lack defaults, so Kotlin callers must pass an image and an action.
         */
        data class Tooltip constructor(
            @SerializedName("image") var tooltipImage: String,
            @SerializedName("action") var action: Action
        )
    }

    @SerializedName("data")
    var data: Data? = null

    @SerializedName("action")
    var action: Action? = null
}
