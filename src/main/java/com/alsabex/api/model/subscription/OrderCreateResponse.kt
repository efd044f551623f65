/*
 * Gson fills these classes from an order-creation reply: a required orderReference and state
 * string, plus an optional substates object. Gson sets fields by reflection rather than through
 * the Kotlin constructor, so a key missing from the JSON leaves null even in a non-null property.
 * @Keep stops code shrinking from removing or renaming the classes.
 */
package com.alsabex.api.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderCreateResponse(@SerializedName("orderReference") val orderReference: String,
                               @SerializedName("state") val state: String,
                               @SerializedName("substates") val subStates: Substates?) {

    companion object

    /**
     * The four uppercase JSON keys name fixed stages of the order, and each maps to an OrderState.
     */
    @Keep
    data class Substates(@SerializedName("APPROVAL") val approval: OrderState,
                         @SerializedName("INITIALIZATION") val initialization: OrderState,
                         @SerializedName("PAYMENT") val payment: OrderState,
                         @SerializedName("TELCO_FULFILLMENT") val telcoFulfillment: OrderState) {
        /**
         * Every field is nullable, so a stage reported with only some keys, such as status without
         * reason, still parses.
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
