/*
 * Gson request body that names, by requestId, an earlier request to resend.
 */
package billing

import com.google.gson.annotations.SerializedName

data class OttResendRequest (
    @SerializedName("requestId")
    val requestId: String,
)
