/*
 * Holds one payment method's polling delay and polling count, with declared defaults of 0 and 1.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OntimePaymentPolingConfigue(
    @SerializedName("polling_delay")
    val pollingDelay: Int?=0,
    @SerializedName("polling_count")
    val pollingCount: Int? =1,
) : Serializable
