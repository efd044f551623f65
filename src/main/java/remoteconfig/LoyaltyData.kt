/*
 * Loyalty settings from Gson: a floating banner delay that stays 5000 when missing, and an
 * optional URL pair.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class LoyaltyData(
    @SerializedName("loyalty_floating_banner_delay")
    val loyaltyFloatingBannerDelay: Int = 5000,
    @SerializedName("loyalty_url")
    val loyaltyUrl: EndPoint?=null
) {

    /**
     * Unlike WebPlanSelect.EndPoint, it has no staging entry.
     */
    data class EndPoint (
    @SerializedName("production")
    val production: String,
    @SerializedName("preProd")
    val preProd: String
    )
}
