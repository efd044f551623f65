/*
 * Gson model holding one optional min_supported_version integer.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class ClickstreamV2Payload(
    @SerializedName("min_supported_version")
    val minSupportedVersion: Int? = null
)
