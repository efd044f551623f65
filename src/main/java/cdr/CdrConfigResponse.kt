package cdr

import com.google.gson.annotations.SerializedName as b_2

/**
 * Columns are untyped because their element shape is not fixed here.
 */
data class CdrConfigResponse(
            @b_2("cdr_columns") val cdrColumns: List<Any>,
            @b_2("cdr_types") val cdrTypes: List<String>
        )
