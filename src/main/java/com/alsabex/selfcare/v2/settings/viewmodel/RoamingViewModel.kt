/*
 * Handles the single FetchCountries action with one roaming country request. The call is wrapped
 * by ApiCallHandler with argument 1 and runs on the IO scheduler. Its result reaches the
 * RoamingViewModelHandleAction2 or RoamingViewModelHandleAction3 callback on the main thread.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

import android.annotation.SuppressLint
import com.alsabex.selfcare.util.SingleNoRetry403Transformer as ApiCallHandler
import com.alsabex.api.model.account.RoamingCountryListDTO
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.apiholder.RoamingApiHolder
import com.alsabex.api.model.account.RoamingCountryItem
import app.viewmodel.ResultViewModel

/**
 * Silences lint warnings about unused Rx return values in this class.
 */
@SuppressLint("CheckResult")
class RoamingViewModel(private val roamingRepository: RoamingApiHolder) :
        ResultViewModel<RoamingViewModel.Action2>() {

    sealed class ViewState {
        class Loaded(
                val countries: List<RoamingCountryItem>,
                val otherCountries: List<RoamingCountryItem>
        ) : ViewState()
    }

    sealed class Action2 {
        object FetchCountries : Action2()
    }

    override fun handleAction(action: Action2) {
        // subscribeOn only moves the request onto the IO pool, while observeOn puts both result
        // callbacks on the main thread; doOnSubscribe fires at subscription time, before any
        // response arrives.
        when (action) {
            is Action2.FetchCountries -> {
                // Loads the roaming country lists and keeps the subscription with the other disposables
                disposables.add(roamingRepository.roamingApi.getRoamingCountries()
                        .compose(ApiCallHandler(1L))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(RoamingViewModelHandleAction1(this)::invoke)
                        .subscribe(RoamingViewModelHandleAction2(this)::invoke, RoamingViewModelHandleAction3(this)::invoke))
            }
        }
    }
}
