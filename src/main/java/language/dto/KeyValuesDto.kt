/*
 * Gson DTO for one key/value string pair.
 */
package language.dto

import com.google.gson.annotations.SerializedName

data class KeyValuesDto (
    @SerializedName("key")
    var key: String,

    @SerializedName("value")
    var value: String,
)
