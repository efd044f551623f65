/*
 * Gson request body for cancelling subscriptions: the account, the telcoSin value sent under the
 * key customerId, and the products to drop.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UnsubscriptionRequest(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("customerId")
    val telcoSin: String,
    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionDetail>,
) {
    /**
     * One element of the subscriptions array, identified only by product id.
     */
    @Keep
    data class SubscriptionDetail(
        @SerializedName("productId")
        val productId: String,
    )
}
