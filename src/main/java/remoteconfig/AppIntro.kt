/*
 * Gson wrapper that maps the app_intro_list array to a list of AppIntroData.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class AppIntro(
    @SerializedName("app_intro_list")
    val appIntroData: List<AppIntroData>
)
