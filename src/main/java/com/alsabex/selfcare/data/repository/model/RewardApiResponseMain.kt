/*
 * Holds one reward record as parsed from JSON by Gson, with each property bound to a JSON key by
 * its serialized name. Key names and property names sometimes differ: for example, "code" fills
 * promoCode and "logoImageUrl" fills logoUrl. Nested types carry the incentives and redemption
 * criteria lists. Every property is nullable, so absent keys simply stay null.
 */
package com.alsabex.selfcare.data.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RewardApiResponseMain(
    @SerializedName("uri") val uri: String?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("promotionUri") val promotionUri: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("code") val promoCode: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("logoImageUrl") val logoUrl: String?,
    @SerializedName("bannerImageUrl") val bannerUrl: String?,
    @SerializedName("grantedAt") val grantedAt: String?,
    @SerializedName("redeemedAt") val redeemedAt: String?,
    @SerializedName("expireAt") val expireAt: String?,
    @SerializedName("incentives") val incentives: List<Incentive>?,
    @SerializedName("redemptionCriteria") val redemptionCriteria: List<RedemptionCriteria>?,
    @SerializedName("externalDescription") val externalDescription: String?,
    @SerializedName("howToUse") val howToUse: String?,
    @SerializedName("termsAndConditions") val termsAndConditions: String?,
    @SerializedName("rewardSource") val rewardSource: String? = null
) {

    fun isExternalReward(): Boolean {
        // The match is exact and case-sensitive, so null, "External" or any other source value
        // returns false.
        return rewardSource == "external"
    }

    /**
     * One entry of the incentives list. Each of its values, counts included, may be null when the
     * key is absent.
     */
    @Keep
    data class Incentive(
        @SerializedName("createdAt") val createdAt: String?,
        @SerializedName("inventoryChannel") val inventoryChannel: String?,
        @SerializedName("incentiveType") val incentiveType: String?,
        @SerializedName("maxIncentiveCount") val maxIncentiveCount: Int?,
        @SerializedName("percentileAmount") val percentileAmount: Float?,
        @SerializedName("target") val target: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("redeemCount") val redeemCount: Int?,
        @SerializedName("howToUse") val howToUse: String?,
        @SerializedName("termsAndConditions") val termsAndConditions: String?
    )

    /**
     * One entry of the redemptionCriteria list, carrying only an external trigger string.
     */
    @Keep
    data class RedemptionCriteria(
        @SerializedName("externalTrigger") val externalTrigger: String?
    )
}
