package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Tile sizing values; the density is stored as an integer.
 */
@Keep
data class AddOnTileConfig(
    @JsonKey("base_width_dp")
    val baseWidthDp: Int,
    @JsonKey("default_tolerance")
    val tolerance: Int,
    @JsonKey("density")
    val density: Int
)
