package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable, so any of them may be left out of the payload.
 */
data class AppDetails(
    @b_2("appCountry")
    val appCountry: String? = null,
    @b_2("appVersion")
    val appVersion: String? = null,
    @b_2("appName")
    val appName: String? = null,
    @b_2("appEnvironment")
    val appEnv: String? = null,
)
