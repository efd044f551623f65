package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class AddOnDeviceConfigRemoteConfig(
    @JsonKey("enabled")
    val enabled: Boolean,
    @JsonKey("devices")
    val devices: Map<String, AddOnTileDeviceConfig>
)
