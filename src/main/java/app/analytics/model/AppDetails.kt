/*
 * Carries the nullable app country, version, name and environment for Gson; appEnv is written
 * under the key appEnvironment.
 */
package app.analytics.model

import com.google.gson.annotations.SerializedName

data class AppDetails(
    @SerializedName("appCountry")
    val appCountry: String? = null,
    @SerializedName("appVersion")
    val appVersion: String? = null,
    @SerializedName("appName")
    val appName: String? = null,
    @SerializedName("appEnvironment")
    val appEnv: String? = null,
)
