/*
 * Gson model pairing a customer name with a mutable list of CdrReportList rows, which is null when
 * the JSON omits list.
 */
package cdr

import com.google.gson.annotations.SerializedName

data class CdrReportResponse(
            @SerializedName("customer_name") val customerName: String,
            @SerializedName("list") val list: MutableList<CdrReportList>?
        )
