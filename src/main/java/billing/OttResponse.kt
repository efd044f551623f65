package billing

import com.google.gson.annotations.SerializedName as b_2

/**
 * requestId is the only property without a default; the others start at 0 or false.
 */
data class OttResponse(
    @b_2("expiresIn")
    var expiresIn: Long = 0,
    @b_2("requestId")
    @JvmField
    var requestId: String,
    @b_2("resendAllowed")
    var resendAllowed: Boolean = false,
    @b_2("resendAllowedAfter")
    var resendAllowedAfter: Long = 0
)
