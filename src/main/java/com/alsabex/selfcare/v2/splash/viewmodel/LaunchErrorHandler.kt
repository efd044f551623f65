/*
 * Hands every Throwable to the view model's handleError without extra handling.
 */
package com.alsabex.selfcare.v2.splash.viewmodel

internal class LaunchErrorHandler(val viewModel: LaunchViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }

}
