package com.alsabex.api.model.subscription

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required; no defaults are given.
 */
@Keep
data class AutoRenewalSubscriptionRequest(
    @b_2("subscriptionId")
    val subscriptionId: String,
    @b_2("autoRenew")
    val autoRenew: Boolean,
)
