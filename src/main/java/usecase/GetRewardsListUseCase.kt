/*
 * Wraps the reward repository. Calling the use case directly returns the redeemed list, while
 * getRewardsList fetches the active rewards of lines.getSin().
 */
package usecase

import app.credentials.MultiLinePreferences
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import org.koin.java.KoinJavaComponent
import reward2.RewardViewModelSource

/**
 * The selected line's rewards that can still be redeemed, and the ones already redeemed.
 */
class GetRewardsListUseCase(
    private val source: RewardViewModelSource,
    private val lines: MultiLinePreferences = KoinJavaComponent.get(MultiLinePreferences::class.java)
) {

    /**
     * Asks for rewards in the GRANTED or PARTIALLY_REDEEMED state; the two nulls and true are
     * passed as given.
     */
    suspend fun getRewardsList(): List<ActiveRewardResponse.RewardListItem> =
        source.rewardRepository.getActiveRewardsList(
            lines.getSin(),
            listOf(RewardState.GRANTED, RewardState.PARTIALLY_REDEEMED),
            null,
            null,
            true
        )

    suspend fun getRedeemedRewards(): List<RedeemedRewardResponse> = source.rewardRepository.getRedeemedRewardsList()

    /**
     * Same result as getRedeemedRewards.
     */
    suspend operator fun invoke(): List<RedeemedRewardResponse> = getRedeemedRewards()
}
