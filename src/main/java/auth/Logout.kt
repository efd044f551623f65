package auth

import com.google.gson.annotations.SerializedName as b_2

 /**
  * Both ids are non-null strings under their snake_case keys.
  */
 data class Logout(
            @b_2("user_id") val userId: String,
            @b_2("device_id") val deviceId: String)
