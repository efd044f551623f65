/*
 * Builds the redeemed-rewards list for display, inserting Header2 separator rows and a closing
 * footer, and surfaces the reward that was just redeemed. A FetchRewardsList action first calls
 * the base reset(). It then loads the redeemed rewards on the injected dispatcher, turns each
 * response into list items, and publishes the result both on mutableResult and on the rewardList
 * StateFlow. When a last redeemed id is given, the matching response is posted to
 * lastRedeemedReward and later cleared on the main thread.
 */
package com.alsabex.selfcare.v2.dashboard.reward.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alsabex.selfcare.data.repository.model.RedeemedRewardResponse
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

class RedeemedRewardViewModel(
    mRepositoryManager: RewardViewModelSource,
    private val getRewardsListUseCase: GetRewardsListUseCase,
    multiLinePreferences: MultiLinePreferences,
    private val mDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRewardViewModel<RedeemedRewardViewModel.RedeemedRewardAction>(mRepositoryManager, multiLinePreferences, mDispatcher) {


    /**
     * Starts empty and is replaced whole on each successful fetch; a failed fetch leaves the
     * previous list in place.
     */
    private val mutableRewardList =
        MutableStateFlow(emptyList<RedeemedRewardListItem>())
    val rewardList: StateFlow<List<RedeemedRewardListItem>> = mutableRewardList


    /**
     * Null means there is nothing to announce; it holds a response only between the post and the
     * main-thread clear below.
     */
    private val mutableLastRedeemedReward = MutableLiveData<RedeemedRewardResponse?>(null)
    val lastRedeemedReward = mutableLastRedeemedReward as LiveData<RedeemedRewardResponse?>


    override val actionHandler: (RedeemedRewardAction) -> Unit = {
        when (it) {
            is RedeemedRewardAction.FetchRewardsList -> {
                fetchRedeemedRewardsList(it.redeemedIncentiveCount, it.lastRedeemedRewardId)
            }
        }
    }

    private fun fetchRedeemedRewardsList(redeemedIncentiveCount: Int, lastRedeemedRewardId: String?) {
        reset()
        viewModelScope.launch {
            withContext(mDispatcher) {
                runCatching {
                    getRewardsListUseCase
                        .getRedeemedRewards()
                        .mapIndexed { index, response ->
                            when {
                                // With redeemedIncentiveCount <= 0 every response becomes a single
                                // row with no Header2. Take a count of 2 and three responses:
                                // index 0 gets a Header2 before it, index 1 stays plain, and index
                                // 2 equals the count, so it gets another Header2. The result is
                                // Header2, R0, R1, Header2, R2.
                                redeemedIncentiveCount <= 0 -> listOf(
                                    RedeemedRewardListItem.RewardItemModel(
                                        response
                                    )
                                )
                                index == 0 && redeemedIncentiveCount > 0 -> listOf(
                                    RedeemedRewardListItem.Header2,
                                    RedeemedRewardListItem.RewardItemModel(response)
                                )
                                index == redeemedIncentiveCount -> listOf(
                                    RedeemedRewardListItem.Header2,
                                    RedeemedRewardListItem.RewardItemModel(
                                        response
                                    )
                                )
                                else -> listOf(RedeemedRewardListItem.RewardItemModel(response))
                            }
                        }
                        .flatten()
                        .toMutableList()
                        .apply {
                            /**
                             * Post the reward whose id matches the last redeemed reward id,
                             * if one was given.
                             */
                            lastRedeemedRewardId?.let {
                                // first throws if no RewardItemModel has a matching reward id.
                                // runCatching catches that, so the whole fetch is then reported as
                                // a Failure and the new list is not published.
                                mutableLastRedeemedReward.postValue(
                                    filterIsInstance<RedeemedRewardListItem.RewardItemModel>()
                                        .first { item ->
                                            item.response.reward?.id == it
                                        }
                                        .response
                                )
                            }
                            // Add footer after single / last item.
                            if (redeemedIncentiveCount > 0
                                && isNotEmpty()
                                && redeemedIncentiveCount >= size - 1
                            ) {
                                // Take a count of 2 with two responses: the list is Header2, R0,
                                // R1, with size 3. Since 2 >= 3 - 1, a Header2 and the Footer are
                                // appended. With three responses the size is 5, and 2 >= 4 fails,
                                // so no footer is added.
                                add(RedeemedRewardListItem.Header2)
                                add(RedeemedRewardListItem.Footer)
                            }
                        }
                        .also {
                            // postValue is needed here because this runs on mDispatcher, off the
                            // main thread.
                            mutableResult.postValue(ResultViewModel.Result2.Data(it))
                            mutableRewardList.value = it
                            // Cleared on the main thread after the posted match has been
                            // delivered, so observers get it once.
                            viewModelScope.launch(Dispatchers.Main) {
                                mutableLastRedeemedReward.value = null
                            }
                        }
                }.onFailure {
                    // Unlike the active list, the reward list is not cleared here, so observers
                    // keep whatever was last shown.
                    Logger2.d(it)
                    mutableResult.postValue(
                        ResultViewModel.Result2.Failure(it)
                    )
                }
            }
        }
    }

    sealed class RedeemedRewardAction {
        data class FetchRewardsList(
            val redeemedIncentiveCount: Int,
            val lastRedeemedRewardId: String?
        ) : RedeemedRewardAction()
    }

    /**
     * RewardItemModel wraps one response, while Header2 and Footer carry no data and are therefore
     * singleton objects that the list can repeat.
     */
    sealed class RedeemedRewardListItem {
        data class RewardItemModel(val response: RedeemedRewardResponse) : RedeemedRewardListItem()
        object Header2 : RedeemedRewardListItem()
        object Footer : RedeemedRewardListItem()
    }
}
