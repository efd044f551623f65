/*
 * Gson request body that serializes to one accountNumber JSON field.
 */
package cancelmodel

import com.google.gson.annotations.SerializedName

data class TerminateCancelRequest(
    @SerializedName("accountNumber")
    private val accountNumber: String
)
