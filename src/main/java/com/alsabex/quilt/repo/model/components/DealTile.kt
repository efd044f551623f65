package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName as b_2

class DealTile : TypedResponse() {

    data class Data(
        @b_2("recurring") var recurring: Boolean = false,
        @b_2("subtitle") var subtitle: String? = null,
        @b_2("title") var title: String? = null,
        @b_2("id") var id: String? = null,
        @b_2("image") var image: String? = null,
        @b_2("logoImage") var logoImage: String? = null,
        @b_2("color") var color: String? = null,
        @b_2("tag") var tag: String? = null,
        @b_2("validityDesc") var validity: String? = null,
        @b_2("benefits") var benefits: String? = null,
        @b_2("secondaryDescription") var secondaryDescription: String? = null,
        @b_2("secondaryDescriptionType") var secondaryDescriptionType: SecondaryDescriptionType? = null,
        @b_2("secondaryDescriptionImage") var secondaryDescriptionImage: String? = null,
        @b_2("tooltip") var tooltip: Tooltip? = null,
        @b_2("discountedPrice") var discountedPrice: String? = null,
        @b_2("loyaltyPoints") var loyaltyPoints: String? = null,
        @b_2("productLabel") var productLabel: List<AddonTile.Data.ProductLabel>? = null
    ) {

        /**
         * Only these three values carry keys; ManageTile's own enum has no INACTIVE.
         */
        enum class SecondaryDescriptionType {
            @b_2("active")
            ACTIVE,

            @b_2("inactive")
            INACTIVE,

            @b_2("link")
            LINK
        }

        /**
         * Both fields are non-null with no defaults, so building a Tooltip always needs an image
         * and an action.
         */
        data class Tooltip constructor(
            @b_2("image") var tooltipImage: String,
            @b_2("action") var action: Action
        )
    }

    @b_2("data")
    var data: Data? = null

    @b_2("action")
    var action: Action? = null
}
