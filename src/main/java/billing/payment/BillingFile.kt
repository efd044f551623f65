/*
 * Billing file record with an id, a file string and its file_format, all nullable.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class BillingFile(
    @SerializedName("file")
    var file: String? = null,
    @SerializedName("file_format")
    var file_format: String? = null,
    @SerializedName("id")
    var id: String? = null
)
