/*
 * Wraps a Single in retryWhen and sends each error through a NetworkRetry built from the stored
 * timeout; whether and when the Single is subscribed again depends on the flowable that helper
 * returns.
 */
package com.alsabex.selfcare.util;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Retries the single while the network is unreachable, waiting the timeout before each try.
 */
public final class SingleRetryWhenNoInternetTransformer<T> implements SingleTransformer<T, T> {
    public final long timeoutMillis;

    public SingleRetryWhenNoInternetTransformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final SingleSource<T> apply(Single<T> singleSource) {
        final long timeoutMillis = this.timeoutMillis;
        // The method reference is bound when the handler runs, so each subscription gets one
        // NetworkRetry that is shared by all of that subscription's errors.
        return singleSource.retryWhen(errors -> errors
                .flatMap(new NetworkRetry(timeoutMillis)::flowable));
    }
}
