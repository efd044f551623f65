/*
 * Holds a RewardRepository passed in at construction and exposes it as a read-only property.
 */
package reward2

import app.rewards.RewardRepository

class RewardViewModelSource(
    val rewardRepository: RewardRepository,
) {
}
