/*
 * Request body with a required date string and id string.
 */
package billing.payment

import com.google.gson.annotations.SerializedName

data class EmailResendRequest(
    @SerializedName("date")
    val date: String,
    @SerializedName("id")
    val id: String
)
