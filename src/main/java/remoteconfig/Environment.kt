/*
 * Gson model of per-environment strings for staging, production and preProd, each null when
 * missing.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class Environment(
    @SerializedName("staging")
    val staging: String? = null,
    @SerializedName("production")
    val production: String? = null,
    @SerializedName("preProd")
    val preProd: String? = null
)
