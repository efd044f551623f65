/*
 * Callback that ignores the Disposable it receives and only resets the view model.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import io.reactivex.disposables.Disposable

class AddRewardViewModelHandleAction1(private val viewModel: AddRewardViewModel) : Function1<Disposable?, Unit> {
	override fun invoke(value: Disposable?) {
		viewModel.reset()
	}
}
