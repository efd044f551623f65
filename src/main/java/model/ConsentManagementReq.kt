package model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body serialised as {"enabled": true} or false.
 */
data class ConsentManagementReq(
   @b_2("enabled")
   val isEnabled: Boolean
)
