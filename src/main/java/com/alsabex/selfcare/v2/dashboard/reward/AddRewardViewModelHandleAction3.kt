/*
 * Maps a failure with toMappedException(3) and splits it two ways. The four listed error codes
 * become IdleState, which the sheet shows as an invalid code. Any other code, or a null mapping,
 * passes the original error to setError.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import com.alsabex.api.retrofit.exception.AppErrorCodes
import app.errors2.toMappedException
import app.viewmodel.ResultViewModel

class AddRewardViewModelHandleAction3(private val viewModel: AddRewardViewModel) : Function1<Throwable, Unit> {
	override fun invoke(error: Throwable) {
		val filteredException = error.toMappedException(3)
		filteredException?.let {
			if (filteredException.errorCode == AppErrorCodes.ERROR_CONSTRAINT_NOT_SUPPORTED.errorCode
				|| filteredException.errorCode == AppErrorCodes.ERROR_MISSING_REQUEST_PARAMETERS.errorCode
				|| filteredException.errorCode == AppErrorCodes.ERROR_CREATING_REFERRAL.errorCode
				|| filteredException.errorCode == AppErrorCodes.REFERRAL_PROGRAM_INVALID_REQUEST.errorCode
			) {
				// Assigned through value rather than postValue, so this path must run on the main
				// thread.
				viewModel.mutableResult.value =
					ResultViewModel.Result2.Data(AddRewardViewModel.CampaignState.IdleState)
			} else {
				viewModel.setError(error)
			}
		} ?: viewModel.setError(error)
	}
}
