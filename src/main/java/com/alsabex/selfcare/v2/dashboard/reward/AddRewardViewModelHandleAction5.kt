/*
 * Posts a LoadedState carrying the response only when the result is present and its response is
 * non-empty. Otherwise nothing is posted, and observers keep the previous state.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import com.alsabex.api.model.rewards.LoyaltyBoosterCampaignsRes
import app.viewmodel.ResultViewModel

class AddRewardViewModelHandleAction5(private val viewModel: AddRewardViewModel) : Function1<LoyaltyBoosterCampaignsRes?, Unit> {
	override fun invoke(res: LoyaltyBoosterCampaignsRes?) {
		res?.let {
			if (!res.response.isNullOrEmpty()) {
				viewModel.mutableResult.postValue(
					ResultViewModel.Result2.Data(
						AddRewardViewModel.CampaignState.LoadedState(
							res.response
						)
					)
				)
			}
		}
	}
}
