/*
 * Gson model for a progress tile: the "data" object maps to Data, which borrows the alert type
 * from TelcoDetail and the subscription type from SubscriptionTileCard.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.google.gson.annotations.SerializedName

class ProgressTileCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    /**
     * Data has no no-arg constructor, so Gson creates it without running one; absent keys leave
     * references null, even non-null ones such as title, and leave progressBarPercentage at 0. The
     * JSON key "subDetail" fills the differently cased subdetail.
     */
    data class Data(
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("detail")
        val detail: String?,
        @SerializedName("progressBarPercentage")
        val progressBarPercentage: Int,
        @SerializedName("subDetail")
        val subdetail: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("labelTitle")
        val labelTitle: String?,
        @SerializedName("alertType")
        val alertType: TelcoDetail.Data.AlertType?,
        @SerializedName("showSeparator")
        val showSeparator: Boolean?,
        @SerializedName("enabled")
        val enabled: Boolean?,
        @SerializedName("subscription")
        val subscription: SubscriptionTileCard.Data.Subscription,
    )
}
