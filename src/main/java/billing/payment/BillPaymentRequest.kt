/*
 * Payment request body with a creditCap flag, a uuid and invoice ids, all nullable.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class BillPaymentRequest(
    @SerializedName("creditCap")
    val creditCap: Boolean?,
    @SerializedName("uuid")
    val uuid: Long?,
    @SerializedName("invoiceId")
    val invoiceId: List<String>?
)
