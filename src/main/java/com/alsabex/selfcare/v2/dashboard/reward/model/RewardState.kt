/*
 * Lists reward states; fromValue matches an enum name ignoring case, so "expired" gives EXPIRED
 * and unknown text gives null.
 */
package com.alsabex.selfcare.v2.dashboard.reward.model

enum class RewardState {
    GRANTED,
    PARTIALLY_REDEEMED,
    REDEEMED,
    FULFILLED,
    EXPIRED;

    companion object {
        fun fromValue(value: String) =
            values().firstOrNull {
                it.name.equals(value, true)
            }
    }
}
