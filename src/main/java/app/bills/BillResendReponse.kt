/*
 * Gson model holding the integer code read from a bill resend reply.
 */
package app.bills

import com.google.gson.annotations.SerializedName

data class BillResendReponse(
    @SerializedName("code")
    val code: Int
)
