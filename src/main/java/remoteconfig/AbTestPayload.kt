/*
 * Gson wrapper whose metadata key maps to an AbTestMetadata, null when missing.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class AbTestPayload(
    @SerializedName("metadata")
    val metadata: AbTestMetadata? = null
)
