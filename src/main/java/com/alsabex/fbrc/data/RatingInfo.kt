/*
 * Rating settings read with Gson; every property has a default value, so Kotlin also generates a
 * no-argument constructor.
 */
package com.alsabex.fbrc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RatingInfo(
    @field:SerializedName("enabled")
    val enabled: Boolean = false,
    @field:SerializedName("activationThresholdInDays")
    val activationThresholdInDays: Int? = null,
    @field:SerializedName("cooldownPeriodInDays")
    val cooldownPeriodInDays: Int = 30
)
