/*
 * Holds the instrument and customer ids Gson reads from a response, with value equality over both
 * ids. Either id may be null.
 */
package com.alsabex.api.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RemoveSavedInstrument : Serializable {
    @SerializedName("instrument_id")
    val instrumentId: String? = null

    @SerializedName("customer_id")
    val customerId: String? = null

    override fun toString(): String {
        return "RemoveSavedInstrument(instrumentId=$instrumentId, customerId=$customerId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveSavedInstrument) return false

        if (instrumentId != other.instrumentId) return false
        if (customerId != other.customerId) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode extension on a nullable receiver returns 0 for null, so this cannot
        // throw and gives the same result as the ?: 0 form.
        var result = instrumentId.hashCode()
        result = 31 * result + customerId.hashCode()
        return result
    }

}
