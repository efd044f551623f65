package com.alsabex.selfcare.v2.dashboard.reward

import io.reactivex.disposables.Disposable as Single

class AddRewardViewModelHandleAction1(private val viewModel: AddRewardViewModel) : Function1<Single?, Unit> {
	/**
	 * Resets the view model for any value, null included.
	 */
	override fun invoke(value: Single?) {
		viewModel.reset()
	}
}
