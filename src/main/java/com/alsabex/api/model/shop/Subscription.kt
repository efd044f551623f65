package com.alsabex.api.model.shop

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Action data "subscription": the subscription an action refers to. */
data class Subscription(
    @SerializedName("id") val id: String? = null
) : Serializable
