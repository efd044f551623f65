/*
 * Gson model of a redirect URL string and an auid_url endpoint set that reuses
 * WebPlanSelect.EndPoint.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

class AuidRedirectConfig {
    @SerializedName("redirect_url")
    val redirectUrl: String? = null

    @SerializedName("auid_url")
    val auidUrl: WebPlanSelect.EndPoint? = null

}
