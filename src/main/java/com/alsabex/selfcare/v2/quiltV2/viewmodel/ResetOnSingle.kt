/*
 * Calls the view model's reset whenever invoked with a Disposable, which it ignores.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import io.reactivex.disposables.Disposable

class ResetOnSingle(private val viewModel: BaseQuiltVM) :
    Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        viewModel.reset()
    }
}
