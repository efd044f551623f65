/*
 * Request body that carries one optional auto_debit flag under that key.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class AutoDebitRequest(
    @SerializedName("auto_debit")
    val autoDebit: Boolean? = null
)
