/*
 * Holds NPS settings read by Gson: disabled by default, an optional activation threshold in days,
 * and a declared cooldown default of 90 days.
 */
package com.alsabex.fbrc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NpsInfo(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("activationThresholdInDays")
    val activationThresholdInDays: Int? = null,
    @SerializedName("cooldownPeriodInDays")
    val cooldownPeriodInDays: Int = 90,
)
