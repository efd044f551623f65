/*
 * A subscription cut-off prompt is read from JSON into mutable fields, which carry its title,
 * date, button labels, the subscription id and a nested FAQ block. Implementing Serializable lets
 * the whole object, including its FAQ, pass through Java serialization.
 */
package com.alsabex.api.model.subscription

import analytics2.AbstractAnalyticsAware
import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes faq, so FAQ must be Serializable or writing throws
 * NotSerializableException.
 */
data class SubscriptionCutOff(
    @SerializedName("title")
    var title: String,
    @SerializedName("subtitle")
    var subtitle: String,
    @SerializedName("productTitle")
    var productTitle: String,
    @SerializedName("date")
    var date: String,
    @SerializedName("positiveButtonText")
    var positiveButtonText: String,
    @SerializedName("negativeButtonText")
    var negativeButtonText: String,
    @SerializedName("subscriptionId")
    var subscriptionId: String,
    @SerializedName("isSubscribed")
    var isSubscribed: Boolean,
    @SerializedName("faq")
    var faq: FAQ
) : AbstractAnalyticsAware(), Serializable {

    data class FAQ(
        @SerializedName("title")
        var title: String,
        @SerializedName("subtitle")
        var subtitle: String,
        @SerializedName("action_title")
        var actionTitle: String,
        @SerializedName("action")
        var action: Action
    ) : Serializable
}
