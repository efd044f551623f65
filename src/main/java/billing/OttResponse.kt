/*
 * Gson response holding requestId with expiresIn, resendAllowed and resendAllowedAfter; omitted
 * numbers come out as 0 and the flag as false.
 */
package billing

import com.google.gson.annotations.SerializedName

data class OttResponse(
    @SerializedName("expiresIn")
    var expiresIn: Long = 0,
    @SerializedName("requestId")
    @JvmField
    var requestId: String,
    @SerializedName("resendAllowed")
    var resendAllowed: Boolean = false,
    @SerializedName("resendAllowedAfter")
    var resendAllowedAfter: Long = 0
)
