/*
 * Resets the given roaming view model whenever it is invoked with a Disposable, which it ignores.
 */
package com.alsabex.selfcare.v2.settings.viewmodel

import io.reactivex.disposables.Disposable

internal class RoamingViewModelHandleAction1(
    private val viewModel: RoamingViewModel
) : (Disposable) -> Unit {

    override fun invoke(p1: Disposable) {
        viewModel.reset()
    }
}
