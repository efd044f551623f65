package billing

import com.google.gson.annotations.SerializedName as b_2

/**
 * requestId has no default, so every resend request must supply it.
 */
data class OttResendRequest (
    @b_2("requestId")
    val requestId: String,
)
