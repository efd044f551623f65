package com.alsabex.fbrc.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults apply only when the constructor is called from Kotlin; the annotated field names are
 * the keys the values map to.
 */
@Keep
data class RatingInfo(
    @field:b_2("enabled")
    val enabled: Boolean = false,
    @field:b_2("activationThresholdInDays")
    val activationThresholdInDays: Int? = null,
    @field:b_2("cooldownPeriodInDays")
    val cooldownPeriodInDays: Int = 30
)
