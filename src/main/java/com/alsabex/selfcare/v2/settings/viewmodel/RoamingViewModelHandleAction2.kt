/*
 * Turns a loaded roaming country list into a success result on the roaming view model. The Loaded
 * state pairs the countries flagged as top countries with the full list.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

import com.alsabex.api.model.account.RoamingCountryListDTO

import app.viewmodel.ResultViewModel

internal class RoamingViewModelHandleAction2(
    private val viewModel: RoamingViewModel
) : (RoamingCountryListDTO) -> Unit {

    override fun invoke(roamingCountries: RoamingCountryListDTO) {
        // Keeps list order, so a list with no flagged countries gives an empty top list.
        val topCountries = roamingCountries.filter { it.topCountry }
        val loaded = RoamingViewModel.ViewState.Loaded(topCountries, roamingCountries)
        viewModel.mutableResult.value = ResultViewModel.Result2.Success(loaded)
    }
}
