/*
 * Response with a status code, a message and a nested billing file record.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class BillPdfResponse(
    @SerializedName("billing_file")
    var billing_file: BillingFile? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null
)
