package billing

import tk.b_2

/**
 * ottType has no default, so every request must supply it.
 */
data class OttRequest (
    @b_2("ottType")
    val ottType: String,
)
