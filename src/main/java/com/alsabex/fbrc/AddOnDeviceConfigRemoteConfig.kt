/*
 * Gson model of the add-on tile payload: a global switch plus per-device entries, keyed by the
 * names used in the JSON devices object.
 */
package com.alsabex.fbrc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddOnDeviceConfigRemoteConfig(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("devices")
    val devices: Map<String, AddOnTileDeviceConfig>
)
