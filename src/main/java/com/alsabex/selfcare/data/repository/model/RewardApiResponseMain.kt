package com.alsabex.selfcare.data.repository.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class RewardApiResponseMain(
    @b_2("uri") val uri: String?,
    @b_2("customerId") val customerId: String?,
    @b_2("state") val state: String?,
    @b_2("promotionUri") val promotionUri: String?,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("code") val promoCode: String?,
    @b_2("summary") val summary: String?,
    @b_2("logoImageUrl") val logoUrl: String?,
    @b_2("bannerImageUrl") val bannerUrl: String?,
    @b_2("grantedAt") val grantedAt: String?,
    @b_2("redeemedAt") val redeemedAt: String?,
    @b_2("expireAt") val expireAt: String?,
    @b_2("incentives") val incentives: List<Incentive>?,
    @b_2("redemptionCriteria") val redemptionCriteria: List<RedemptionCriteria>?,
    @b_2("externalDescription") val externalDescription: String?,
    @b_2("howToUse") val howToUse: String?,
    @b_2("termsAndConditions") val termsAndConditions: String?,
    @b_2("rewardSource") val rewardSource: String? = null
) {

    /**
     * Exact, case-sensitive match on "external"; a null or differently cased source counts as not
     * external.
     */
    fun isExternalReward(): Boolean {
        return rewardSource == "external"
    }

    /**
     * One incentive entry; counts and amounts stay null when absent, so callers must not assume
     * zero.
     */
    @Keep
    data class Incentive(
        @b_2("createdAt") val createdAt: String?,
        @b_2("inventoryChannel") val inventoryChannel: String?,
        @b_2("incentiveType") val incentiveType: String?,
        @b_2("maxIncentiveCount") val maxIncentiveCount: Int?,
        @b_2("percentileAmount") val percentileAmount: Float?,
        @b_2("target") val target: String?,
        @b_2("title") val title: String?,
        @b_2("summary") val summary: String?,
        @b_2("redeemCount") val redeemCount: Int?,
        @b_2("howToUse") val howToUse: String?,
        @b_2("termsAndConditions") val termsAndConditions: String?
    )

    @Keep
    data class RedemptionCriteria(
        @b_2("externalTrigger") val externalTrigger: String?
    )
}
