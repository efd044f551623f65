/*
 * Gson model that pairs a user id with a device id for logout.
 */
package auth

import com.google.gson.annotations.SerializedName

 data class Logout(
            @SerializedName("user_id") val userId: String,
            @SerializedName("device_id") val deviceId: String)
