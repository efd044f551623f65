package com.alsabex.selfcare.ui.bills

import io.reactivex.disposables.Disposable
import java.time.Instant
import kotlin.jvm.internal.Ref

// Records the moment the bills history request is subscribed.
class BillsViewModelGetBillsHistory1(private val startTime: Ref.ObjectRef<Instant>) : (Disposable) -> Unit {
    /**
     * Called once per subscription, so a resubscribe overwrites the earlier instant.
     */
    override fun invoke(disposable: Disposable) {
        startTime.element = Instant.now()
    }
}
