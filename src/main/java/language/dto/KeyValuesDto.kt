package language.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both key and value are required, non-null and mutable after construction.
 */
data class KeyValuesDto (
    @b_2("key")
    var key: String,

    @b_2("value")
    var value: String,
)
