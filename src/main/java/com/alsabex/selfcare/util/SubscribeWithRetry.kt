package com.alsabex.selfcare.util

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes after retrying network failures (see NetworkRetry); any other error, or the last
 * network failure, goes to onError.
 */
fun <T> Single<T>.subscribeWithRetry(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    compose(SingleRetryWhenNoInternetTransformer<T>(1000L)).subscribe(onSuccess, onError)
