/*
 * Gson model pairing a production URL with a preProd URL.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class LoyaltyRedemptionUrl(
    @SerializedName("production")
    val productionUrl: String,
    @SerializedName("preProd")
    val preProdProductionUrl: String
)
