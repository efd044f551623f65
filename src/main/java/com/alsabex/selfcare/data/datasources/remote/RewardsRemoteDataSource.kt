/*
 * Fetches rewards through RewardsApi and turns them into the app's list models.
 * getActiveRewardsList builds one flat list for display, with section headers placed between
 * reward items. Focused rewards come first under a title, then the other rewards.
 * getRedeemedRewardsList maps each redemption one to one, parsing UTC timestamps into Calendar
 * values and using defaults for missing or unknown enum values. The only state is the injected
 * API, so each call asks the server again.
 */
package com.alsabex.selfcare.data.datasources.remote

import app.api.RewardsApi
import com.alsabex.localization.getString
import com.alsabex.selfcare.data.repository.emum.IncentiveType
import com.alsabex.selfcare.data.repository.emum.InventoryChannel
import com.alsabex.selfcare.data.repository.emum.ProductCodeType
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import reward2.ExternalRewardComparator
import reward2.ExternalRewardOrderComparator
import reward2.RewardMapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no cache or mutable state, so calls can be made in any order and repeated.
 */
class RewardsRemoteDataSource(val rewardsApi: RewardsApi) {

    suspend fun getActiveRewardsList(
        subscriptionId: String?,
        state: List<RewardState>,
        focussedRewardTitle: String?,
        type: String?,
        hasSubscription: Boolean
    ): List<ActiveRewardResponse.RewardListItem> {
        val mapper = RewardMapper
        // Null subscriptionId and type are sent as empty strings. The states are joined with
        // commas using each RewardState's toString. Note that type is passed as orderId.
        val allRewards = rewardsApi.getUserRewards(
            sin = subscriptionId ?: "",
            states = state.joinToString(","),
            includeRewards = true,
            orderId = type ?: ""
        )

        val rewardList = mutableListOf<ActiveRewardResponse.RewardListItem>()

        // Add focused rewards if any
        val focusedRewards = allRewards.focussedRewards
        if (focusedRewards != null && focusedRewards.isNotEmpty()) {
            // The comparators are applied only for subscribers; otherwise the server's order is
            // kept.
            val sorted =
                if (hasSubscription) focusedRewards.sortedWith(ExternalRewardComparator()) else focusedRewards
            if (sorted.isNotEmpty()) {
                // The header shows the caller's title when given, otherwise the localized
                // "plan_rewards" text.
                rewardList.add(
                    ActiveRewardResponse.RewardListItem.Header(
                        focussedRewardTitle ?: getString("plan_rewards")
                    )
                )
            }
            rewardList.addAll(
                sorted.map { reward -> ActiveRewardResponse.RewardListItem.RewardData(reward = mapper.toActiveReward(reward)) }
            )
        }
        // Add other rewards if any
        val otherRewards = allRewards.otherRewards
        if (otherRewards != null && otherRewards.isNotEmpty()) {
            // Other rewards use a different comparator from focused rewards, again only when
            // hasSubscription is true.
            val sorted =
                if (hasSubscription) otherRewards.sortedWith(ExternalRewardOrderComparator()) else otherRewards
            // The "other_rewards" header appears only when a focused section came before it. For
            // example, 2 focused and 3 other rewards give Header, 2 items, Header, 3 items, which
            // is 7 entries. With 0 focused and 3 other rewards the result is just 3 reward entries
            // and no header.
            if (allRewards.focussedRewards != null && allRewards.focussedRewards.isNotEmpty() && otherRewards.isNotEmpty()) {
                rewardList.add(ActiveRewardResponse.RewardListItem.Header(getString("other_rewards")))
            }
            rewardList.addAll(
                sorted.map { reward -> ActiveRewardResponse.RewardListItem.RewardData(reward = mapper.toActiveReward(reward)) }
            )
        }
        // Returns an empty list when both groups are null or empty.
        return rewardList
    }

    suspend fun getRedeemedRewardsList(): List<RedeemedRewardResponse> {
        val response = rewardsApi.getRedemptions()
        return response.map { redeemedReward ->
            val incentiveType = try {
                // A null incentiveType becomes "", which valueOf rejects. So null, unknown and
                // wrongly cased names all end up as NONE.
                IncentiveType.valueOf(redeemedReward.incentiveType ?: "")
            } catch (e: IllegalArgumentException) {
                IncentiveType.NONE
            }

            // Vouchers take their title from the nested reward, and every other type uses the
            // redemption's own title. Either way a missing value becomes "".
            val title = when (incentiveType) {
                IncentiveType.VOUCHER -> redeemedReward.reward?.rewardTitle ?: ""
                else -> redeemedReward.title ?: ""
            }

            RedeemedRewardResponse(
                identifier = redeemedReward.identifier,
                incentiveType = incentiveType,
                vendorUrl = redeemedReward.vendorUrl,
                allocatedAt = redeemedReward.allocatedAt?.let { inputDate ->
                    val sdf =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                    // The literal 'Z' is matched as plain text, not as a zone, so the parser's
                    // zone is set to UTC explicitly.
                    sdf.timeZone =
                        TimeZone.getTimeZone("UTC")
                    // A string that fails to parse falls back to the current time instead of null.
                    // A malformed timestamp therefore shows as "now", while a null allocatedAt
                    // stays null.
                    val date: Date = try {
                        sdf.parse(inputDate) ?: Date()
                    } catch (e: Exception) {
                        Date()
                    }
                    // The Calendar uses the device's default zone, so its fields show the UTC
                    // instant in local time.
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar
                },
                redeemCount = redeemedReward.redeemCount ?: 0,
                summary = redeemedReward.reward?.description ?: "",
                maxIncentiveCount = redeemedReward.maxIncentiveCount?.let { if (it == -1) Int.MAX_VALUE else it }
                    ?: 0,
                state = redeemedReward.state?.let {
                    // A null state defaults to GRANTED. Just above, a maxIncentiveCount of -1
                    // becomes Int.MAX_VALUE and null becomes 0.
                    RewardState.fromValue(
                        it
                    )
                } ?: RewardState.GRANTED,
                title = title,
                reward = redeemedReward.reward?.let { reward ->
                    RedeemedRewardResponse.Reward(
                        expireAt = reward.expireAt?.let { inputDate ->
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            // expireAt uses the same UTC parsing and falls back to the current
                            // time when the string cannot be parsed.
                            sdf.timeZone =
                                TimeZone.getTimeZone("UTC")
                            val date: Date = try {
                                sdf.parse(inputDate) ?: Date()
                            } catch (e: Exception) {
                                Date()
                            }
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar
                        },
                        rewardTitle = reward.rewardTitle ?: "",
                        description = reward.externalDescription,
                        howToUse = reward.howToUse,
                        termsAndConditions = reward.termsAndConditions,
                        id = reward.uri ?: "",
                        logoUrl = reward.logoUrl,
                        bannerUrl = reward.bannerUrl,
                        customerId = reward.customerId ?: "",
                        redeemedAt = reward.redeemedAt?.let { inputDate ->
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                            // redeemedAt is parsed the same way; a null input gives a null
                            // Calendar.
                            sdf.timeZone =
                                TimeZone.getTimeZone("UTC")
                            val date: Date = try {
                                sdf.parse(inputDate) ?: Date()
                            } catch (e: Exception) {
                                Date()
                            }
                            val calendar = Calendar.getInstance()
                            calendar.time = date
                            calendar
                        },
                        voucherCode = reward.voucherCode,
                        orderReference = reward.orderReference
                    )
                },
                productCodeType = redeemedReward.productCodeType?.let {
                    try {
                        // Names that are not ProductCodeType constants fall back to PLAIN_TEXT,
                        // just like a null value does.
                        ProductCodeType.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        ProductCodeType.PLAIN_TEXT
                    }
                } ?: ProductCodeType.PLAIN_TEXT,
                inventoryChannel = try {
                    // A null channel is replaced with "NONE" so valueOf returns NONE. Any
                    // unrecognized name is caught and also becomes NONE.
                    InventoryChannel.valueOf(redeemedReward.inventoryChannel ?: "NONE")
                } catch (e: IllegalArgumentException) {
                    InventoryChannel.NONE
                },
                rewardSource = redeemedReward.rewardSource
            )
        }
    }
}
