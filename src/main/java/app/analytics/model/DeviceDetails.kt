/*
 * Describes the device for Gson: the OS string and model default from android.os.Build at
 * construction, type defaults to AndroidApp, and only deviceID is settable afterwards.
 */
package app.analytics.model

import android.os.Build
import com.google.gson.annotations.SerializedName

data class DeviceDetails(
    @SerializedName("OSVersion")
    val osVersion: String = "OSName:${Build.VERSION.RELEASE} SDKv:${Build.VERSION.SDK_INT}",
    @SerializedName("deviceName")
    val deviceName: String = Build.MODEL,
    @SerializedName("deviceId")
    var deviceID: String? = null,
    @SerializedName("deviceType")
    val deviceType: String = "AndroidApp"
)
