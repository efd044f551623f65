/*
 * Gson model of one devices entry. It holds the manufacturer, model number and product name
 * strings, a per-device enabled flag and its tile sizing settings.
 */
package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnTileDeviceConfig(
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("model_number")
    val modelNumber: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("config")
    val config: AddOnTileConfig
)
