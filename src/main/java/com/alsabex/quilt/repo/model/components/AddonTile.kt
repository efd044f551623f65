/*
 * Gson model of a tile for an add-on: an action and display data covering title, subtitle, image,
 * color, tag, validity, benefits, price, loyalty points, product labels and a tooltip. A secondary
 * description carries a type that is decoded from lowercase strings into an enum. Every field of
 * Data is optional with a default, while the nested ProductLabel and Tooltip declare their fields
 * non-null.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class AddonTile : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("action")
    val action: Action? = null

    /**
     * The JSON key validityDesc fills validity.
     */
    data class Data(
        @SerializedName("recurring")
        val recurring: Boolean = false,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("activeFrom")
        val activeFrom: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("color")
        val color: String? = null,
        @SerializedName("tag")
        val tag: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("validityDesc")
        val validity: String? = null,
        @SerializedName("benefits")
        val benefits: String? = null,
        @SerializedName("secondaryDescription")
        val secondaryDescription: String? = null,
        @SerializedName("secondaryDescriptionType")
        val secondaryDescriptionType: SecondaryDescriptionType? = null,
        @SerializedName("secondaryDescriptionImage")
        val secondaryDescriptionImage: String? = null,
        @SerializedName("tooltip")
        val tooltip: Tooltip? = null,
        @SerializedName("discountedPrice")
        val discountedPrice: String? = null,
        @SerializedName("loyaltyPoints")
        val loyaltyPoints: String? = null,
        @SerializedName("productLabel")
        val productLabel: List<ProductLabel>? = null
    ) {
        /**
         * Labels come as a list; the JSON key colour keeps that spelling as the property name.
         */
        data class ProductLabel(
            @SerializedName("id")
            val id: String,
            @SerializedName("displayTitle")
            val displayTitle: String,
            @SerializedName("colour") val colour: String
        )

        /**
         * Gson maps the lowercase strings active, inactive and link to these constants; any other
         * string decodes to null.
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
         * The JSON key image fills tooltipImage, which is paired with the tooltip's own action.
         */
        data class Tooltip(
            @SerializedName("image")
            val tooltipImage: String,
            @SerializedName("action")
            val action: Action
        )
    }
}
