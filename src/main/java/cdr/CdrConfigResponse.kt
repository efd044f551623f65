/*
 * Gson model of CDR columns and type names; List<Any> leaves each column as whatever Gson builds
 * from raw JSON, such as maps, strings or doubles.
 */
package cdr

import com.google.gson.annotations.SerializedName

data class CdrConfigResponse(
            @SerializedName("cdr_columns") val cdrColumns: List<Any>,
            @SerializedName("cdr_types") val cdrTypes: List<String>
        )
