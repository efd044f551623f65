/*
 * Groups polling settings under the easypaisa and jazzcash keys; each entry is nullable and
 * defaults to null.
 */
package com.alsabex.fbrc.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentPolingConfig(
    @SerializedName("easypaisa")
    val easypaisa: OntimePaymentPolingConfigue? = null,
    @SerializedName("jazzcash")
    val jazzcash: OntimePaymentPolingConfigue? = null,

    ) : Serializable
