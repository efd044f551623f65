package cdr

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list is nullable, so callers must treat null as no records.
 */
data class CdrReportResponse(
            @b_2("customer_name") val customerName: String,
            @b_2("list") val list: MutableList<CdrReportList>?
        )
