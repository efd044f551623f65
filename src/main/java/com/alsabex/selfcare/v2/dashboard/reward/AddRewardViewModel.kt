package com.alsabex.selfcare.v2.dashboard.reward

import repository.RewardRepository
import app.viewmodel.ResultViewModel
import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes
import com.alsabex.selfcare.v2.dashboard.reward.model.AddPromoCodeRequest

class AddRewardViewModel(private val rewardRepository: RewardRepository) :
    ResultViewModel<AddRewardViewModel.Action>() {

    override fun handleAction(action: Action) {
        when (action) {
            is Action.AddPromoCodeAction -> {
                // Each request's subscription is held in disposables so it can be disposed along
                // with the view model.
                disposables.add(rewardRepository.addPromoCode(action.addPromoCodeRequest)
                    .i(::onAddPromoCodeSuccess).subscribe(::onAddPromoCodeError, ::onAddPromoCodeFinished))
            }

            is Action.MemberAction -> {
                disposables.add(rewardRepository.getLoyaltyBoosterCampaigns(memberId = action.memberId)
                    .i(::onMemberSuccess).subscribe(::onMemberError, ::onMemberFinished))
            }
        }
    }

    sealed class Action {
        class AddPromoCodeAction(val addPromoCodeRequest: AddPromoCodeRequest) : Action()
        class MemberAction(val memberId: String) : Action()
    }

    sealed class CampaignState {
        object IdleState : CampaignState()
        class LoadedState(val campaigns: List<LoyaltyBoosterCampaignsRes.Campaigns>) :
            CampaignState()

        /**
         * The message is not stored as a property, so observers cannot read it back from this
         * state.
         */
        class ErrorState(message: String) : CampaignState()
    }
}
