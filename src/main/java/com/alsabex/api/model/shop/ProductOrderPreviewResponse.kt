/*
 * Holds the order preview reply decoded by Gson: order totals as cost and originalCost, per-item
 * prices and discounts, and order-level discounts. CostInfo pairs a nullable amount with a
 * nullable currency and is used for both the totals and each item; Item, CostInfo and Discount
 * implement Serializable while the outer class does not.
 */
package com.alsabex.api.model.shop

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class ProductOrderPreviewResponse(
    @SerializedName("channel") val channel: String,
    @SerializedName("orderType") val orderType: String?,
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("discounts") val discounts: List<Discount>? = null,
    @SerializedName("cost") val cost: Item.CostInfo?,
    @SerializedName("originalCost") val originalCost: Item.CostInfo?
) {
    /**
     * Gson sets the private fields by reflection, though only sku and itemDiscounts are public
     * properties here.
     */
    data class Item(
        @SerializedName("sku")
        var sku: String,

        @SerializedName("name")
        private var name: String?,

        @SerializedName("cost")
        private var cost: CostInfo?,

        @SerializedName("originalCost")
        private var originalCost: CostInfo?,

        @SerializedName("itemDiscounts")
        var itemDiscounts: List<Discount>?
    ) : Serializable {

        data class CostInfo(
            @SerializedName("amount")val amount:Double?,
            @SerializedName("currency")val currency:String?
        ) : Serializable
    }

    /**
     * Only title, code and discountAmount are public properties; the other fields still take part
     * in equals, hashCode and toString.
     */
    data class Discount(
        @SerializedName("promotionUri")
        private var promotionUri: String?,

        @SerializedName("title")
        var title: String?,

        @SerializedName("description")
        private var description: String?,

        @SerializedName("code")
        var code: String?,

        @SerializedName("discountAmount")
        var discountAmount: Double,

        @SerializedName("discountCurrency")
        private var discountCurrency: String,

        @SerializedName("state")
        private var state: String?,

        @SerializedName("rewardUri")
        private var rewardUri: String?
    ) : Serializable
}
