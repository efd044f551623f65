/*
 * Request body pairing a subscription id with the wanted autoRenew flag under matching JSON keys.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AutoRenewalSubscriptionRequest(
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("autoRenew")
    val autoRenew: Boolean,
)
