/*
 * Turns promo-reward actions into repository calls for the logged-in user and publishes each
 * outcome as a State wrapped in Result2.Data on mutableResult. Each action subscribes to a stream
 * from the RewardsController, calls setLoading when the subscription starts, and adds the
 * subscription to disposables. Successful values become Success, Empty, Loaded or Submitted
 * states. Load failures go straight to setError, while the other actions route failures through
 * handleError, which maps specific promo error codes to states.
 */
package com.alsabex.selfcare.v2.dashboard.promocode.viewmodel

import com.alsabex.api.retrofit.exception.AppErrorCodes
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.localization.localize
import app.viewmodel.ResultViewModel
import app.prefs.GlobalConfig
import app.errors2.ApiExceptionHandler
import app.errors2.toMappedException as findServiceException
import login.LoginPreference
import promo.model.AddPromoCodeRequest
import promo.model.RemoveClaimPromoCode
import promo.model.ValidateRetrievePromoCode
import app.promocode.ui.RewardsController
import timber.log.Timber

class PromoRewardsViewModel(val promoRepo: RewardsController,
                            val loginPreference: LoginPreference,
                            val globalConfigPreferences: GlobalConfig,
                            private val apiExceptionHandler: ApiExceptionHandler
) : ResultViewModel<PromoRewardsViewModel.Action>() {

    override fun handleAction(action: Action) {
        when (action) {
            is Action.LoadRewards -> {
                // A non-empty list becomes Success, while an empty list becomes Empty instead of a
                // Success with no items.
                promoRepo.getPromoRewards(loginPreference.userId)
                    .doOnSubscribe { setLoading() }
                    .subscribe({ mutableResult.value = if (it.isNotEmpty()) Result2.Data(State.Success(it )) else Result2.Data(State.Empty) }, { setError(it) })
                    .let { disposables.add(it) }
            }

            is Action.LoadHistory -> {
                // Uses the same Success or Empty mapping as LoadRewards, applied to the history
                // list.
                promoRepo.getPromoHistory(loginPreference.userId)
                    .doOnSubscribe { setLoading() }
                    .subscribe({ mutableResult.value = if (it.isNotEmpty()) Result2.Data(State.Success(it )) else Result2.Data(State.Empty) }, { setError(it) })
                    .let { disposables.add(it) }
            }

            is Action.SubmitSelection -> {
                // The request is built from fixed values (null, a one-element list holding null,
                // an empty list and null), so nothing from the action reaches it.
                promoRepo.getAddPromo(
                    loginPreference.userId,
                    AddPromoCodeRequest(null, listOf(null), emptyList(), null)
                )
                    .doOnSubscribe { setLoading() }
                    .subscribe({
                        // Only validated offers that are not tied to a promo code are offered
                        val available = it.filter { s -> s.promoCode == null && s.validatedStatus == true }
                        // If no offer passes the filter (for example three offers that all carry a
                        // promo code), the result is an Error state built from the invalid-params
                        // code instead of Empty.
                        if(available.isNotEmpty()){
                            // Each benefit of each available offer adds one line with its discount
                            // type and value, so two offers with one benefit each log two lines
                            // after the prefix.
                            var str = "PromoLOG- available:"
                            available.forEach { e ->
                                e.benefits.forEach { b ->
                                    str += "\n" + b.discountType + " " + b.discountValue
                                }
                            }
                            Timber.d(str)
                            mutableResult.value = Result2.Data(State.Loaded(available))
                        }else{
                            val error = MappedServiceException(AppErrorCodes.ERROR_INVALID_PARAMS.toString())
                            mutableResult.value = Result2.Data(State.Error(error = error.description?.localize() ?: ""))
                        }
                    }, {
                        // Failures from this call and the two promo-code actions go through
                        // handleError, unlike the load actions.
                        e-> handleError(e)
                    })
                    .let { disposables.add(it) }
            }
            is Action.ApplyPromoCode -> {
                // The response is published as Loaded, the same state SubmitSelection uses for its
                // filtered offers.
                promoRepo.applyPromoCode(loginPreference.userId, action.promoCode)
                    .doOnSubscribe { setLoading() }
                    .subscribe({
                        mutableResult.value = Result2.Data(State.Loaded(it))
                    }, {
                        handleError(it)
                    })
                    .let { disposables.add(it) }
            }
            is Action.ClaimPromoCode -> {
                promoRepo.claimPromoCode(loginPreference.userId, action.promoCode)
                    .doOnSubscribe { setLoading() }
                    .subscribe({
                        mutableResult.value = Result2.Data(State.Submitted(it))
                    }, {
                        handleError(it)
                    })
                    .let { disposables.add(it) }
            }
        }
    }

    /**
     * If the throwable maps to no service exception, or its code matches none of the listed codes,
     * it falls back to setError.
     */
    private fun handleError(error: Throwable) {
        error.findServiceException()?.let { serviceException ->
            when (serviceException.errorCode) {
                AppErrorCodes.ERROR_INVALID_PROMO_CODE.errorCode,
                AppErrorCodes.ERROR_PROMO_CODE_EXPIRED.errorCode,
                AppErrorCodes.ERROR_ALREADY_HAS_PROMO_CODE.errorCode-> {
                    // The message shown comes from apiExceptionHandler's mapping, not from the raw
                    // exception.
                    mutableResult.value = Result2.Data(State.Error(error = apiExceptionHandler.map(serviceException).message))
                }

                AppErrorCodes.ERROR_PROMO_CODE_CLAIM_FAILED.errorCode,
                AppErrorCodes.ERROR_NO_PROMO_CODE_FOUND.errorCode-> {

                    // These two codes publish State.Loading inside Data rather than calling
                    // setLoading or reporting an error.
                    mutableResult.value = Result2.Data(State.Loading)
                }

                else -> setError(error)
            }
        } ?: setError(error)
    }

    sealed class State {
        object Empty : State()
        object Loading : State()
        class Error(val error: String) : State()
        class Success(val rewards: List<ValidateRetrievePromoCode>) : State()
        class Loaded(val rewards: List<ValidateRetrievePromoCode>) : State()
        /**
         * The response is a plain constructor parameter without val, so it is not kept as a
         * readable property.
         */
        class Submitted(response: RemoveClaimPromoCode) : State()
    }

    sealed class Action {
        object LoadRewards : Action()
        object LoadHistory : Action()
        /**
         * SubmitSelection has no fields, yet as a class each dispatch needs a new instance, unlike
         * the object actions.
         */
        class SubmitSelection : Action()
        class ApplyPromoCode(val promoCode: String) : Action()
        class ClaimPromoCode(val promoCode: String) : Action()
    }
}
