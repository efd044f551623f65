/*
 * Gson model of web plan selection: an enabled flag and separate endpoint sets for guest and
 * logged-in users.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class WebPlanSelect(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("plan_selection_url_guest")
    val planSelectUrlGuest: EndPoint,
    @SerializedName("plan_selection_url_logged_in")
    val planSelectLoggedUrl: EndPoint,
) {

    /**
     * Holds staging, production and preProd URL strings; AuidRedirectConfig and
     * LoginProviderConfig reuse this type for their auid_url.
     */
    data class EndPoint(
        @SerializedName("staging")
        val staging: String,
        @SerializedName("production")
        val production: String,
        @SerializedName("preProd")
        val preProd: String
    )
}
