package reward2

import repository.RewardRepository

/**
 * Holds the repository only. It defines no members of its own.
 */
class RewardViewModelSource(
    val rewardRepository: RewardRepository,
) {
}
