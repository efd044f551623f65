/*
 * Turns a nullable list result into a posted state: null posts nothing, a non-empty list posts
 * ErrorState("Success"), which the sheet treats as success, and an empty list posts IdleState.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import app.viewmodel.ResultViewModel

class AddRewardViewModelHandleAction2(private val viewModel: AddRewardViewModel) : Function1<List<String?>?, Unit> {
	override fun invoke(list: List<String?>?) {
		list?.let {
			if (!list.isNullOrEmpty()) {
				viewModel.mutableResult.postValue(
					ResultViewModel.Result2.Data(
						AddRewardViewModel.CampaignState.ErrorState(
							"Success"
						)
					)
				)
			} else {
				viewModel.mutableResult.postValue(
					ResultViewModel.Result2.Data(
						AddRewardViewModel.CampaignState.IdleState
					)
				)
			}
		}
	}
}
