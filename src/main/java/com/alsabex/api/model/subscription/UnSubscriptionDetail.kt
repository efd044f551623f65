/*
 * Gson model for one cancelled subscription entry, with both product and subscription ids
 * optional.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnSubscriptionDetail(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,
)
