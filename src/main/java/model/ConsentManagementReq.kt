/*
 * Request body that sends the consent flag under the JSON key enabled.
 */
package model

import com.google.gson.annotations.SerializedName

data class ConsentManagementReq(
   @SerializedName("enabled")
   val isEnabled: Boolean
)
