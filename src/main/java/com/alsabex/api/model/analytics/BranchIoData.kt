/*
 * Holds optional transaction analytics fields that Gson maps to snake_case JSON keys, and that can
 * be passed wherever Java Serializable is required.
 */
package com.alsabex.api.model.analytics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be built, and value is kept as text rather than
 * a number.
 */
data class BranchIoData(
    @SerializedName("transaction_id")
    val transactionId: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("sim_type")
    val simType: String? = null,

    @SerializedName("number_type")
    val numberType: String? = null,

    @SerializedName("plan_type")
    val planType: String? = null,

    @SerializedName("plan_id")
    val planId: String? = null,

    @SerializedName("customer_id")
    val customerId: String? = null
) : Serializable
