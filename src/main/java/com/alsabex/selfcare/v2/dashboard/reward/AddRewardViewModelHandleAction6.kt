/*
 * Forwards every error, unmapped, to the view model's setError.
 */
package com.alsabex.selfcare.v2.dashboard.reward

class AddRewardViewModelHandleAction6(private val viewModel: AddRewardViewModel) : Function1<Throwable, Unit> {
	override fun invoke(error: Throwable) {
		viewModel.setError(error)
	}
}
