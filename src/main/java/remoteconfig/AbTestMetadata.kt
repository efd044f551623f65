/*
 * Gson model of A/B test metadata: the abs string plus two entry-point icon strings, each null
 * when its key is missing.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class AbTestMetadata(
    @SerializedName("abs")
    val abs: String? = null,
    @SerializedName("discover_entrypoint_icon")
    val discoverEntryPointIcon: String? = null,
    @SerializedName("bonus_entrypoint_icon")
    val bonusEntryPointIcon: String? = null
)
