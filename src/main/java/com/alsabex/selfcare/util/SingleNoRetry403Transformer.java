package com.alsabex.selfcare.util;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

/**
 * Single counterpart of the observable version: network failures are retried after the timeout,
 * HTTP errors such as 403 are not.
 */
public final class SingleNoRetry403Transformer<T> implements SingleTransformer<T, T> {
    public final long timeoutMillis;

    public SingleNoRetry403Transformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final SingleSource<T> apply(Single<T> singleSource) {
        final long timeoutMillis = this.timeoutMillis;
        return singleSource.retryWhen(errors -> errors
                .flatMap(new NetworkRetry(timeoutMillis)::flowable));
    }
}
