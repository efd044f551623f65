/*
 * Gives reward view models a shared dialog state and a redeem operation. redeemReward runs on the
 * injected IO dispatcher and reads the selected line from the session. It sends the reward ID
 * together with the line's service instance number, billing account number and phone number to the
 * repository. A success posts the pair "reward_redeemed" and the voucher count to mutableResult,
 * and any thrown error posts a Failure.
 */
package com.alsabex.selfcare.v2.dashboard.reward.viewmodel

import androidx.lifecycle.viewModelScope
import app.credentials.MultiLinePreferences
import reward2.RewardViewModelSource as RewardsRepository
import app.viewmodel.ResultViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseRewardViewModel<Action>(
    val rewardsRepository: RewardsRepository,
    private val sessionManager: MultiLinePreferences,
    private val ioDispatcher: CoroutineDispatcher
) : ResultViewModel<Action>() {

    sealed class ViewState {
        object Idle : ViewState()
        data class ShowDialog(
            val title: String = "",
            val message: String = ""
        ) : ViewState()
    }

    /**
     * Starts at Idle, and outside code sees it only through the read-only state Flow.
     */
    private val mutableState = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: Flow<ViewState> = mutableState

    fun redeemReward(rewardId: String, redeemVoucherCount: Int) {
        viewModelScope.launch {
            withContext(ioDispatcher) {
                // Without a selected line nothing is redeemed and no result is posted.
                val account = sessionManager.getSelectedTelcoLine() ?: run {
                    return@withContext
                }
                val serviceAccountId = account.serviceInstanceNo
                val billingAccountId = account.getCirclesInfo().billingAcctNo
                val msisdn = account.phoneNo
                try {
                    rewardsRepository.rewardRepository.redeemReward(
                        rewardId,
                        serviceAccountId,
                        billingAccountId,
                        msisdn
                    )
                    // postValue is used rather than a direct set because this block runs on the IO
                    // dispatcher; the count, for example 2, is passed back unchanged.
                    mutableResult.postValue(ResultViewModel.Result2.Data(Pair("reward_redeemed", redeemVoucherCount)))
                } catch (ex: Throwable) {
                    mutableResult.postValue(ResultViewModel.Result2.Failure(ex))
                }
            }
        }
    }


}
