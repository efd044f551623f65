package com.alsabex.selfcare.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Wraps an observable with a retryWhen: a network failure is tried again after the timeout, at
 * most three times; an HTTP error such as 403 is passed on without a retry.
 */
public final class ObservableNoRetry403Transformer<T> implements ObservableTransformer<T, T> {
    public final long timeoutMillis;

    public ObservableNoRetry403Transformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> observable) {
        final long timeoutMillis = this.timeoutMillis;
        return observable.retryWhen(errors -> errors
                .flatMap(new NetworkRetry(timeoutMillis)::observable));
    }
}
