package com.alsabex.api.model.subscription

import androidx.annotation.Keep

import tk.b_2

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
