/*
 * Holds the active rewards list for a screen and routes UI actions either to a reload or to a
 * redeem request. Actions go through actionHandler. A redeem is handed to the base class's
 * redeemReward with the reward id and incentive count. A reload runs on the injected dispatcher,
 * which is IO by default. It publishes the loaded list both as a result on mutableResult and on
 * the rewards StateFlow. On failure the list is cleared.
 */
package com.alsabex.selfcare.v2.dashboard.reward.viewmodel

import androidx.lifecycle.viewModelScope
import com.alsabex.selfcare.data.repository.model.ActiveRewardResponse.RewardListItem
import com.alsabex.selfcare.v2.dashboard.reward.model.RewardListType
import kotlinx.coroutines.flow.MutableStateFlow
import app.credentials.MultiLinePreferences
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import reward2.RewardViewModelSource
import usecase.GetRewardsListUseCase
import app.viewmodel.ResultViewModel

class ActiveRewardViewModel(
    mRepositoryManager: RewardViewModelSource,
    private val getRewardsListUseCase: GetRewardsListUseCase,
    private val multiLinePreferences: MultiLinePreferences,
    private val mDispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    BaseRewardViewModel<ActiveRewardViewModel.ActiveRewardAction>(
        mRepositoryManager,
        multiLinePreferences,
        mDispatcher
    ) {

    /**
     * Starts empty so collectors of rewards get a value before the first fetch completes, and each
     * fetch replaces the whole list.
     */
    private val mutableRewards =
        MutableStateFlow(emptyList<RewardListItem>())

    val rewards: StateFlow<List<RewardListItem>> = mutableRewards


    fun actionHandler(action: ActiveRewardAction, isExternalRewardFilteringEnabled: Boolean) = actionHandler.invoke(action)

    /**
     * Refresh reloads with fromInit set to false, so a failed refresh is reported to result
     * observers as a Failure.
     */
    override val actionHandler: (ActiveRewardAction) -> Unit = { action ->
        when (action) {
            is ActiveRewardAction.RedeemedReward -> {
                getRedeemedReward(
                    action.rewardId,
                    action.listType,
                    action.totalRedeemedIncentive
                )
            }
            is ActiveRewardAction.Refresh -> fetchRewardsList(false)
        }
    }

    private fun getRedeemedReward(rewardId: String, listType: RewardListType, totalRedeemedIncentive: Int) {
        redeemReward(rewardId, totalRedeemedIncentive)
    }

    /**
     * fromInit only decides whether a failure is posted as a Failure. Either way the rewards flow
     * is reset to an empty list on failure, so a previously loaded list is not kept on screen.
     */
    private fun fetchRewardsList(fromInit: Boolean) {
        viewModelScope.launch {
            withContext(mDispatcher) {
                runCatching {
                    getRewardsListUseCase
                        .getRewardsList()
                        .apply {
                            // postValue is used because this block runs on mDispatcher rather than
                            // the main thread, while the StateFlow value can be assigned from any
                            // thread.
                            mutableResult.postValue(ResultViewModel.Result2.Data(this))
                            mutableRewards.value = this
                        }
                }.onFailure {
                    Logger2.d(it)
                    if (!fromInit)
                        mutableResult.postValue(ResultViewModel.Result2.Failure(it))

                    mutableRewards.value = emptyList()
                }
            }
        }
    }

    /**
     * Refresh is a singleton object because it carries no data, whereas RedeemedReward carries the
     * values a redeem needs.
     */
    sealed class ActiveRewardAction {
        object Refresh: ActiveRewardAction()
        data class RedeemedReward(
            val rewardId: String,
            val listType: RewardListType,
            val totalRedeemedIncentive: Int
        ) : ActiveRewardAction()
    }
}
