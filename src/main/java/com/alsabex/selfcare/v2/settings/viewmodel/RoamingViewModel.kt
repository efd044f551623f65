package com.alsabex.selfcare.v2.settings.viewmodel

import android.annotation.SuppressLint
import apicall.ApiCallHandler
import app.apiholder.RoamingApiHolder
import com.alsabex.api.model.account.RoamingCountryItem
import app.viewmodel.ResultViewModel
import ym.p_2

/**
 * CheckResult is suppressed because the returned subscription is added to disposables rather than
 * used directly.
 */
@SuppressLint("CheckResult")
class RoamingViewModel(private val roamingRepository: RoamingApiHolder) :
        ResultViewModel<RoamingViewModel.Action2>() {

    /**
     * Loaded holds two separate country lists, countries and otherCountries, for the screen to
     * render.
     */
    sealed class ViewState {
        class Loaded(
                val countries: List<RoamingCountryItem>,
                val otherCountries: List<RoamingCountryItem>
        ) : ViewState()
    }

    sealed class Action2 {
        object FetchCountries : Action2()
    }

    /**
     * FetchCountries is the only action, so the when block only covers that case. Loading, success
     * and error all go through the handlers inherited from ResultViewModel.
     */
    override fun handleAction(action: Action2) {
        when (action) {
            is Action2.FetchCountries -> {
                // Loads the roaming country lists and keeps the subscription with the other disposables
                p_2.q(disposables, roamingRepository.roamingApi.getRoamingCountries()
                        .f(ApiCallHandler(1L))
                        .u(eo.a_2.c)
                        .p(jn.a_2.a())
                        .i(::handleActionLoading)
                        .s(::handleActionSuccess, ::handleActionError))
            }
        }
    }
}
