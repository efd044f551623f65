/*
 * Loads the referral options for a sheet. Handling FetchOptionsAction subscribes to the
 * repository's referral-options call. A successful list is published as a Loaded state, and a
 * failure is passed to the base class's handleErrors. The subscription goes into the disposables
 * inherited from ResultViewModel.
 */
package com.alsabex.selfcare.socials

import com.alsabex.quilt.repo.model.etc.ReferralOption
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import referral.QuiltApiHolder
import app.ui.ObservableSchedulerTransformer
import app.viewmodel.ResultViewModel

class ReferralSheetViewModel constructor(
    private val referralRepo: QuiltApiHolder
) : ResultViewModel<ReferralSheetViewModel.ReferralAction>() {

    override fun handleAction(action: ReferralAction) {
        when (action) {
            is ReferralAction.FetchOptionsAction -> {
                // The call's work runs on the io scheduler and its results arrive on the Android
                // main thread, so setStateValue and handleErrors are called there. Each
                // FetchOptionsAction starts a new subscription, even if one is still running.
                disposables.add(referralRepo.quiltApi.getReferralOptions().compose(ObservableSchedulerTransformer(1L)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ::onOptionsLoaded,
                        ::onOptionsError
                    )
                )
            }
        }
    }


    private fun onOptionsLoaded(response: List<ReferralOption>) {
        setStateValue(ReferralState.Loaded(response))
    }

    private fun onOptionsError(throwable: Throwable) {
        handleErrors(throwable)
    }

    // sealed class for every state this VM can be in
    sealed class ReferralState {

        /**
         * When the data is successfully loaded
         */
        class Loaded(
            val options: List<ReferralOption>
        ) : ReferralState()

    }

    sealed class ReferralAction {
        object FetchOptionsAction : ReferralAction()
    }

}
