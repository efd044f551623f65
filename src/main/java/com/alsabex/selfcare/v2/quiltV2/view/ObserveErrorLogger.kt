package com.alsabex.selfcare.v2.quiltV2.view

import timber.log.Timber

/**
 * Error callback of the dashboard's subscription; logs the throwable
 * so nothing is silently dropped.
 */
object ObserveErrorLogger : Function1<Throwable, Unit> {

    /**
     * Logging only; the error is not rethrown and the caller gets no other signal.
     */
    override fun invoke(value: Throwable) {
        Timber.e(value)
    }
}
