package com.alsabex.quilt.utils

import io.reactivex.Observable
import retrofit2.HttpException

// Retry handler: 403, 424 and 492 responses, or a zero retry count, end in an error;
// any other error resubscribes to the source.
internal class ObservableNoRetry403Function(
    private val retryCount: Long,
    private val source: Observable<Any>
) : Function1<Observable<Throwable>, Observable<Any>> {

    override fun invoke(error: Observable<Throwable>): Observable<Any> {
        // Each upstream error decides whether to resubscribe or fail.
        var attempts = 0L
        return error.flatMap { throwable ->
            if (throwable is HttpException && throwable.code() == 403 || retryCount == 0L) {
                Observable.error(throwable)
            } else if (throwable is HttpException &&
                (throwable.code() == 424 || throwable.code() == 492)
            ) {
                Observable.error(throwable)
            } else {
                // Signals one more resubscription until retryCount retries are spent.
                attempts++
                if (attempts > retryCount) Observable.error<Any>(throwable) else Observable.just<Any>(attempts)
            }
        }
    }
}
