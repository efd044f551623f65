package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * A device entry's own flag decides whether its tile config applies.
 */
@Keep
data class AddOnTileDeviceConfig(
    @JsonKey("manufacturer")
    val manufacturer: String,
    @JsonKey("model_number")
    val modelNumber: String,
    @JsonKey("product_name")
    val productName: String,
    @JsonKey("enabled")
    val enabled: Boolean,
    @JsonKey("config")
    val config: AddOnTileConfig
)
