/*
 * Gson flags for which login providers are enabled, plus an auid endpoint set; the implicit
 * constructor sets each flag to false, so a missing key leaves it off.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

class LoginProviderConfig {
    @SerializedName("facebook_enabled")
    val facebookEnabled: Boolean = false

    @SerializedName("line_enabled")
    val lineEnabled: Boolean = false

    @SerializedName("google_enabled")
    val googleEnabled: Boolean = false

    @SerializedName("yahoo_enabled")
    val yahooEnabled: Boolean = false

    @SerializedName("auid_enabled")
    val auidEnabled: Boolean = false

    /**
     * Shares its key name and EndPoint type with AuidRedirectConfig.
     */
    @SerializedName("auid_url")
    val auidUrl: WebPlanSelect.EndPoint? = null


}
