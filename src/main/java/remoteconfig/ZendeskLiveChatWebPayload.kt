/*
 * Gson model pairing an optional minimum supported version with a set of Environment URLs.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class ZendeskLiveChatWebPayload(
    @SerializedName("min_supported_version")
    val minSupportedVersion: Int? = null,
    @SerializedName("url")
    val url: Environment
)
