/*
 * Maps active-reward actions onto the view model it is given, and can be called as a two-argument
 * function with the action and the external-filtering flag. A Refresh first calls reset on the
 * view model. It then loads active rewards on the view model's IO dispatcher for the SSO account,
 * passing the session's criteria and offer ID. The result is stored through both setRewards and
 * mutableRewards, and any thrown error is logged and posted. A RedeemedReward goes straight to the
 * view model's redeemReward.
 */
package com.alsabex.selfcare.v2.dashboard.reward.viewmodel

import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.session.RewardSessionHolder
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveRewardActionHandler(private val viewModel: ActiveRewardViewModel) :
    Function2<ActiveRewardViewModel.ActiveRewardAction, Boolean, Unit> {
    override fun invoke(action: ActiveRewardViewModel.ActiveRewardAction, isExternalRewardFilteringEnabled: Boolean) {
        when (action) {
            is ActiveRewardViewModel.ActiveRewardAction.Refresh -> {
                viewModel.reset()
                // Only rewards that can still be used, fully or in part, are requested, so
                // REDEEMED, FULFILLED and EXPIRED rewards are left out.
                val filter = arrayListOf(
                    RewardState.GRANTED,
                    RewardState.PARTIALLY_REDEEMED
                )
                viewModel.viewModelScope.launch {
                    withContext(viewModel.ioDispatcher) {
                        try {
                            val rewards = viewModel.rewardsUseCase.getActiveRewardsList(
                                viewModel.multiLinePreferences.getSsoAccountId(),
                                filter, RewardSessionHolder.criteria, RewardSessionHolder.offerId,
                                isExternalRewardFilteringEnabled
                            )
                            viewModel.setRewards(rewards)
                            viewModel.mutableRewards.value = rewards
                        } catch (e: Throwable) {
                            Logger.d(e)
                            viewModel.postError(e)
                        }
                    }
                }
            }
            is ActiveRewardViewModel.ActiveRewardAction.RedeemedReward -> {
                viewModel.redeemReward(action.rewardId, action.totalRedeemedIncentive)
            }
        }
    }

}
