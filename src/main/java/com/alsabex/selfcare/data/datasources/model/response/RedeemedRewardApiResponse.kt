/*
 * Holds a redeemed-reward response that Gson reads through the @SerializedName keys. The outer
 * class carries the offer and its allocation state, and the nested Reward carries the redemption
 * details, such as the voucher code and expiry.
 */
package com.alsabex.selfcare.data.datasources.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RedeemedRewardApiResponse(
    @SerializedName("summary") val summary: String?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("vendorUrl") val vendorUrl: String?,
    @SerializedName("inventoryChannel") val inventoryChannel: String?,
    @SerializedName("incentiveType") val incentiveType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("redeemCount") val redeemCount: Int?,
    @SerializedName("target") val target: String?,
    @SerializedName("productCodeType") val productCodeType: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("maxIncentiveCount") val maxIncentiveCount: Int?,
    @SerializedName("allocatedAt") val allocatedAt: String?,
    @SerializedName("reward") val reward: Reward?,
    @SerializedName("rewardSource") val rewardSource: String? = null
) {
    /**
     * Three JSON keys map to renamed properties: title becomes rewardTitle, logoImageUrl becomes
     * logoUrl, and bannerImageUrl becomes bannerUrl.
     */
    @Keep
    data class Reward(
        @SerializedName("description") val description: String?,
        @SerializedName("redeemedAt") val redeemedAt: String?,
        @SerializedName("externalDescription") val externalDescription: String?,
        @SerializedName("title") val rewardTitle: String?,
        @SerializedName("expireAt") val expireAt: String?,
        @SerializedName("uri") val uri: String?,
        @SerializedName("howToUse") val howToUse: String?,
        @SerializedName("logoImageUrl") val logoUrl: String?,
        @SerializedName("termsAndConditions") val termsAndConditions: String?,
        @SerializedName("bannerImageUrl") val bannerUrl: String?,
        @SerializedName("customerId") val customerId: String?,
        @SerializedName("orderReference") val orderReference: String?,
        @SerializedName("voucherCode") val voucherCode: String?
    )
}
