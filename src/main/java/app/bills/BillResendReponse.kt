package app.bills

import json.SerializedName

/**
 * Response body of a bill resend call, holding only a numeric code.
 */
data class BillResendReponse(
    @SerializedName("code")
    val code: Int
)
