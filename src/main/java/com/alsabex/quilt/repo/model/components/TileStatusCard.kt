/*
 * Describes an order status card as Gson reads it: an order id, a state, display text, a purchase
 * date and the purchased products, each with a name and a price string.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

class TileStatusCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    data class Data(
        @SerializedName("order_id") val orderId: String,
        @SerializedName("order_status") val orderStatusState: Status,
        @SerializedName("status") val orderStatusText: String,
        @SerializedName("purchase_date") val purchaseDate: String,
        @SerializedName("products") val products: List<Product>
    )

    data class Product(
        @SerializedName("product_name") val productName: String,
        @SerializedName("price") val price: String
    )

    enum class Status {
        @SerializedName("pending")
        Pending,

        @SerializedName("success")
        Success,

        @SerializedName("failed")
        Failed
    }
}
