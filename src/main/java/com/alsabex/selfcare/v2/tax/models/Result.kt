/*
 * Gson-mapped payload carrying the taxInvoice string list, empty unless one is supplied.
 */
package com.alsabex.selfcare.v2.tax.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Result(@SerializedName("taxInvoice")val taxInvoice:List<String> = emptyList()):Serializable {
}
