package model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Request body pairing a notification type with its enabled flag.
 */
data class NotificationInfoReq(
    @b_2("type")
    val type: String,
    @b_2("enabled")
    val isEnabled: Boolean
)
