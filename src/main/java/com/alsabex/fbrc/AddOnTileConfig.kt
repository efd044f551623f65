/*
 * Gson model of a device's tile sizing settings, all whole numbers. The JSON key default_tolerance
 * maps to tolerance.
 */
package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnTileConfig(
    @SerializedName("base_width_dp")
    val baseWidthDp: Int,
    @SerializedName("default_tolerance")
    val tolerance: Int,
    @SerializedName("density")
    val density: Int
)
