/*
 * Error handler of the auto-debit update: logs the message, posts errorEvent and hides progress.
 * The row is left unchanged.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import kotlin.Pair
import logging.Logger

class BillsViewModelOnCheckedChanged4(private val model: BillsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.logError("Error on update AutoDebit ${e.localizedMessage}")
        model.errorEvent.value = Pair(true, e)
        model.progressVisibility.value = View.GONE
    }
}
