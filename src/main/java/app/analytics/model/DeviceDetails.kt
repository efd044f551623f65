package app.analytics.model

import android.os.Build
import com.google.gson.annotations.SerializedName as b_2

/**
 * Build values are read when the object is made; deviceID stays null until assigned.
 */
data class DeviceDetails(
    @b_2("OSVersion")
    val osVersion: String = "OSName:${Build.VERSION.RELEASE} SDKv:${Build.VERSION.SDK_INT}",
    @b_2("deviceName")
    val deviceName: String = Build.MODEL,
    @b_2("deviceId")
    var deviceID: String? = null,
    @b_2("deviceType")
    val deviceType: String = "AndroidApp"
)
