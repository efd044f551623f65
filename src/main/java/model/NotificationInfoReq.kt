/*
 * Request body that switches one notification type on or off.
 */
package model

import com.google.gson.annotations.SerializedName

data class NotificationInfoReq(
    @SerializedName("type")
    val type: String,
    @SerializedName("enabled")
    val isEnabled: Boolean
)
