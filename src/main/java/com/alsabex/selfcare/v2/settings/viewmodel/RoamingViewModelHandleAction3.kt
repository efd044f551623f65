/*
 * Passes any Throwable it receives to setError on the roaming view model.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

internal class RoamingViewModelHandleAction3(
    private val viewModel: RoamingViewModel
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        viewModel.setError(p1)
    }
}
