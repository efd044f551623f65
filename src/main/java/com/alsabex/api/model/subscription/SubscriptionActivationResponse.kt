/*
 * Gson parses a subscription-activation reply into an order reference, its overall state string
 * and, when the substates key is present, four named stage entries. @Keep keeps the classes and
 * field names through shrinking so reflective parsing still finds them. Absent keys become null
 * even where the property type is non-null.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionActivationResponse(@SerializedName("orderReference") val orderReference: String,
                                          @SerializedName("state") val state: String,
                                          @SerializedName("substates") val subStates: Substates?) {

    companion object

    /**
     * Nested inside the response, so the name Substates does not clash with other classes of that
     * name.
     */
    @Keep
    data class Substates(@SerializedName("APPROVAL") val approval: OrderState,
                         @SerializedName("INITIALIZATION") val initialization: OrderState,
                         @SerializedName("PAYMENT") val payment: OrderState,
                         @SerializedName("TELCO_FULFILLMENT") val telcoFulfillment: OrderState) {
        /**
         * Holds one stage's tracking data; attemptCount is a boxed Int, so a missing count is
         * null, not zero.
         */
        @Keep
        data class OrderState(@SerializedName("actorId") val actorId: String?,
                              @SerializedName("externalTrackingId") val externalTrackingId: String?,
                              @SerializedName("attemptCount") val attemptCount: Int?,
                              @SerializedName("reason") val reason: String?,
                              @SerializedName("status") val status: String?,
                              @SerializedName("updatedDate") val updatedDate: String?)
    }
}
