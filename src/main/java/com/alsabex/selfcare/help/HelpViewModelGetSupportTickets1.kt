/*
 * Shows the progress indicator when the support-ticket request is subscribed, with postValue so
 * any thread can call it.
 */
package com.alsabex.selfcare.help

import android.view.View
import io.reactivex.disposables.Disposable

internal class HelpViewModelGetSupportTickets1(
    private val model: HelpViewModel,
) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        model.progressVisibility.postValue(View.VISIBLE)
    }
}
