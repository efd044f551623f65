/*
 * Converts a RewardApiResponseMain into an ActiveRewardResponse. Enum names are mapped, and
 * unknown or missing names fall back to NONE. "yyyy-MM-dd'T'HH:mm:ss'Z'" timestamps are parsed as
 * UTC into Calendars, and strings that fail to parse become the current time. A remaining reward
 * count is derived from the incentives. Missing text becomes an empty string and missing counts
 * become zero, while optional fields are copied through unchanged.
 */
package reward2

import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.RedemptionEvent
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.data.repository.model.RewardApiResponseMain
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import java.util.TimeZone

object RewardMapper {
    fun toActiveReward(main: RewardApiResponseMain): ActiveRewardResponse {
        val incentives =
            main.incentives?.map { incentive ->
                val incentiveType =
                    try {
                        // valueOf needs an exact, case-sensitive constant name; a null type
                        // becomes an empty name, which throws and so also maps to NONE.
                        IncentiveType.valueOf(incentive.incentiveType ?: "")
                    } catch (e: IllegalArgumentException) {
                        IncentiveType.NONE
                    }
                val channel =
                    try {
                        InventoryChannel.valueOf(incentive.inventoryChannel ?: "")
                    } catch (e: IllegalArgumentException) {
                        InventoryChannel.NONE
                    }
                ActiveRewardResponse.Incentive(
                    incentiveType = incentiveType,
                    maxIncentiveCount = if (incentive.maxIncentiveCount == -1) Int.MAX_VALUE else (incentive.maxIncentiveCount ?: 0),
                    redeemCount = incentive.redeemCount ?: 0,
                    createdAt = incentive.createdAt?.let { createdAt ->
                        java.util.Calendar.getInstance().apply {
                            val date = try {
                                // 'Z' is matched as a literal, so the zone is set to UTC
                                // explicitly. Input with fractional seconds or a numeric offset
                                // fails to parse.
                                java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault()).apply {
                                    timeZone = TimeZone.getTimeZone("UTC")
                                }.parse(createdAt) ?: java.util.Date()
                            } catch (e: Exception) {
                                // Any parse failure yields the current time rather than null, so a
                                // malformed timestamp cannot be told apart from "now".
                                java.util.Date()
                            }
                            time = date
                        }
                    },
                    title = incentive.title ?: "",
                    summary = incentive.summary,
                    inventoryChannel = channel
                )
            }

        return ActiveRewardResponse(
            id = main.uri ?: "",
            status = main.state?.let { RewardState.fromValue(it) },
            title = main.title ?: "",
            description = main.description,
            summary = main.summary,
            logoUrl = main.logoUrl,
            bannerUrl = main.bannerUrl,
            expireAt = main.expireAt?.let { expireAt ->
                java.util.Calendar.getInstance().apply {
                    val date = try {
                        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(expireAt) ?: java.util.Date()
                    } catch (e: Exception) {
                        java.util.Date()
                    }
                    time = date
                }
            },
            grantedAt = java.util.Calendar.getInstance().apply {
                val date = try {
                    java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault()).apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }.parse(main.grantedAt ?: "") ?: java.util.Date()
                } catch (e: Exception) {
                    java.util.Date()
                }
                time = date
            },
            redeemAt = main.redeemedAt?.let { redeemedAt ->
                java.util.Calendar.getInstance().apply {
                    val date = try {
                        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.getDefault()).apply {
                            timeZone = TimeZone.getTimeZone("UTC")
                        }.parse(redeemedAt) ?: java.util.Date()
                    } catch (e: Exception) {
                        java.util.Date()
                    }
                    time = date
                }
            },
            redemptionEvent = main.redemptionCriteria?.firstOrNull()?.let { criteria ->
                if (criteria.externalTrigger.equals(
                        "CUSTOMER_REDEEM",
                        ignoreCase = true
                    )
                ) {
                    RedemptionEvent.CUSTOMER_REDEEM
                } else {
                    RedemptionEvent.DEFAULT
                }
            },
            incentives = incentives,
            howToUse = main.howToUse,
            termsAndConditions = main.termsAndConditions,
            remainingRewardCount = incentives?.maxByOrNull { it.maxIncentiveCount }?.let { incentive ->
                if (incentive.maxIncentiveCount == Int.MAX_VALUE) Int.MAX_VALUE else incentive.maxIncentiveCount - incentive.redeemCount
            } ?: 0,
            isExternalReward = main.isExternalReward()
        )
    }
}
