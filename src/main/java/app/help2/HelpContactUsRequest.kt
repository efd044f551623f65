/*
 * Gson request body with one optional field, serialized under "layout" and null by default.
 */
package app.help2

import com.google.gson.annotations.SerializedName

data class HelpContactUsRequest(
    @SerializedName("layout")
    val layout: String? = null
)
