/*
 * Gson model for a subscription tile: Data holds display strings, a list of nested typed items and
 * a Subscription flag with an optional action, and ProgressTileCard reuses that Subscription type.
 */
package com.alsabex.quilt.repo.model.components

import app.cards.TypedResponse
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

class SubscriptionTileCard : TypedResponse() {
    @SerializedName("data")
    val data: Data? = null

    /**
     * The property _items is filled from the JSON key "items" and is null when that key is absent.
     */
    data class Data(
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("logo")
        val logo: String,
        @SerializedName("icon")
        val icon: String,
        @SerializedName("subscription")
        val subscription: Subscription,
        @SerializedName("items")
        val _items: List<TypedResponse>?,
    ) {
        data class Subscription(
            @SerializedName("isSubscribed")
            val isSubscribed: Boolean,
            @SerializedName("action")
            val action: Action?
        )
    }
}
