/*
 * Reply to an auto-debit change, with status code, error text, update result and ban.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

/**
 * enabledState is read from the auto_debit key, and code defaults to -1.
 */
data class AutoDebitResponse(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("updated")
    val updated: Boolean? = null,
    @SerializedName("auto_debit")
    val enabledState: Boolean? = null,
    @SerializedName("ban")
    val ban: String? = null
)
