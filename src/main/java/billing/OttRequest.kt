package billing

import com.google.gson.annotations.SerializedName as b_2

/**
 * ottType has no default, so every request must supply it.
 */
data class OttRequest (
    @b_2("ottType")
    val ottType: String,
)
