/*
 * Gson-mapped, serializable holder for a string-to-string map read from the body key.
 */
package cancelplan

import com.google.gson.annotations.SerializedName

data class CancelPlanSwitch(
    @SerializedName("body")
    val body: Map<String, String>
) : java.io.Serializable
