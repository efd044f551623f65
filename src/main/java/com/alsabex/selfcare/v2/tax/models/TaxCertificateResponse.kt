/*
 * Gson-mapped response pairing a success flag with an optional Result, which is null unless
 * supplied.
 */
package com.alsabex.selfcare.v2.tax.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TaxCertificateResponse(@SerializedName("result")val result: Result? = null,@SerializedName("success")val success:Boolean): Serializable {
}
