/*
 * Turns each Action into an RxJava subscription on the reward repository and adds it to the
 * inherited disposables set. addPromoCode wraps the raw code in an AddPromoCodeRequest and
 * dispatches it, while MemberAction fetches loyalty booster campaigns for a member id. Every
 * stream hook forwards to a numbered AddRewardViewModelHandleAction helper constructed around this
 * view model.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import app.rewards.RewardRepository
import app.viewmodel.ResultViewModel
import io.reactivex.disposables.Disposable
import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes
import com.alsabex.selfcare.v2.dashboard.reward.model.AddPromoCodeRequest

class AddRewardViewModel(private val rewardRepository: RewardRepository) :
    ResultViewModel<AddRewardViewModel.Action>() {

    /**
     * Both branches have the same shape: the doOnSubscribe handler receives the Disposable when
     * the subscription starts, the first subscribe handler receives the emitted value, and the
     * second receives the Throwable.
     */
    override fun handleAction(action: Action) {
        when (action) {
            is Action.AddPromoCodeAction -> {
                // The promo-code stream emits a List<String?>, which reaches onAddPromoCodeError
                // as its success value.
                disposables.add(rewardRepository.addPromoCode(action.addPromoCodeRequest)
                    .doOnSubscribe(::onAddPromoCodeSuccess).subscribe(::onAddPromoCodeError, ::onAddPromoCodeFinished))
            }

            is Action.MemberAction -> {
                disposables.add(rewardRepository.getLoyaltyBoosterCampaigns(memberId = action.memberId)
                    .doOnSubscribe(::onMemberSuccess).subscribe(::onMemberError, ::onMemberFinished))
            }
        }
    }

    /** Adds the promo code exactly as typed, not as a preview. */
    fun addPromoCode(promoCode: String) =
        handleAction(Action.AddPromoCodeAction(AddPromoCodeRequest(promoCode)))

    private fun onAddPromoCodeSuccess(disposable: Disposable) = AddRewardViewModelHandleAction1(this).invoke(disposable)

    private fun onAddPromoCodeError(rewardUris: List<String?>) = AddRewardViewModelHandleAction2(this).invoke(rewardUris)

    private fun onAddPromoCodeFinished(error: Throwable) = AddRewardViewModelHandleAction3(this).invoke(error)

    private fun onMemberSuccess(disposable: Disposable) = AddRewardViewModelHandleAction4(this).invoke(disposable)

    private fun onMemberError(res: LoyaltyBoosterCampaignsRes) = AddRewardViewModelHandleAction5(this).invoke(res)

    private fun onMemberFinished(error: Throwable) = AddRewardViewModelHandleAction6(this).invoke(error)

    /**
     * Sealed, so a when over Action needs no else branch, and adding a subclass makes handleAction
     * fail to compile until it is handled.
     */
    sealed class Action {
        class AddPromoCodeAction(val addPromoCodeRequest: AddPromoCodeRequest) : Action()
        class MemberAction(val memberId: String) : Action()
    }

    sealed class CampaignState {
        object IdleState : CampaignState()
        class LoadedState(val campaigns: List<LoyaltyBoosterCampaignsRes.Campaigns>) :
            CampaignState()

        class ErrorState(message: String) : CampaignState()
    }
}
