/*
 * Describes a plan tile card that Gson fills from JSON. The nested Data record carries the tile's
 * display text, prices, promo, feature items, button and explore deal. ExploreDeal and
 * LongTermItem are records nested inside Data. The card-level action stays private and is read
 * through tileAction.
 */
package com.alsabex.quilt.repo.model.components

import androidx.annotation.Keep
import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.shop.ProductPopup
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TilePlanCard : TypedResponse() {
    /**
     * The setter is private, so outside code can only read data, and it stays null when the JSON
     * has no "data" key.
     */
    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("action")
    private var action: Action? = null

    /**
     * Gives callers read-only access to the private action field, so they cannot replace it.
     */
    val tileAction: Action?
        get() = this.action

    @Keep
    data class Data(

        @SerializedName("validityDesc")
        val validity: String?,

        @SerializedName("benefits")
        val benefits: String?,

        @SerializedName("productLabel")
        val productLabel:List<AddonTile.Data.ProductLabel>? = null,

        @SerializedName("secondaryDescription")
        val secondaryDescription: String?,

        @SerializedName("secondaryDescriptionType")
        val secondaryDescriptionType: String?,

        @SerializedName("secondaryDescriptionImage")
        val secondaryDescriptionImage: String?,

        @SerializedName("banner")
        val banner: String?,

        @SerializedName("loyaltyPoints")
        val loyaltyPoints: String?,

        @SerializedName("price")
        val price: String?,

        @SerializedName("discountedPrice")
        val discountedPrice: String?,

        @SerializedName("promo")
        val promo: ProductPopup.PromoInfo?,

        @SerializedName("longTermItem")
        val longTermItem: LongTermItem?,

        @SerializedName("featuresItem")
        val featuresItem: List<TypedResponse>?,

        @SerializedName("button")
        val button: Action.Button?,

        @SerializedName("exploreDeal")
        val exploreDeal: ExploreDeal?

    )

    /**
     * Unlike the other fields, action here is a var with a null default, so it can be reassigned
     * after parsing.
     */
    @Keep
    data class ExploreDeal(
        @SerializedName("exploreIconUrl")
        val exploreIconUrl: String?,

        @SerializedName("exploreText")
        val exploreText: String?,

        @SerializedName("navigateIconUrl")
        val navigateIconUrl: String?,

        @SerializedName("action")
        var action: Action? = null,

        )

    /**
     * Only this nested record implements Serializable, so it can go through Java serialization on
     * its own.
     */
    @Keep
    data class LongTermItem(
        @SerializedName("title")
        val title: String?,
        @SerializedName("icon")
        val icon: String?
    ) : Serializable
}
