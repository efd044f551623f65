/*
 * Subscribe hook of the auto-debit update: shows progress while the request runs.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import io.reactivex.disposables.Disposable

class BillsViewModelOnCheckedChanged1(private val model: BillsViewModel) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        model.progressVisibility.value = View.VISIBLE
    }
}
