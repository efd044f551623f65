/*
 * Handles a failed support-ticket request by emitting the generic error message key and then
 * hiding the progress indicator.
 */
package com.alsabex.selfcare.help

import android.view.View

internal class HelpViewModelGetSupportTickets3(private val model: HelpViewModel) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        model.errorMessages.onNext("dialog_error_message_unknown")
        model.progressVisibility.postValue(View.GONE)
    }
}
