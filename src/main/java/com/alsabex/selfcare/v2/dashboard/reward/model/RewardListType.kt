/*
 * Names the two reward lists: active rewards and redeemed rewards.
 */
package com.alsabex.selfcare.v2.dashboard.reward.model

enum class RewardListType {
    ACTIVE_LIST,
    REDEEMED_LIST
}
