/*
 * Gson request body that carries only the ottType string.
 */
package billing

import com.google.gson.annotations.SerializedName

data class OttRequest (
    @SerializedName("ottType")
    val ottType: String,
)
