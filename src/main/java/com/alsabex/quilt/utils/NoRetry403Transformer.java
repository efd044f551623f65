/*
 * Adds retry handling to an upstream Observable. Its errors go through retryWhen to an
 * ObservableNoRetry403Function, which is given the fixed delay in milliseconds and the upstream
 * itself.
 */
package com.alsabex.quilt.utils;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;

public final class NoRetry403Transformer<T> implements ObservableTransformer<T, T> {

    public final long retryDelayMillis;

    public NoRetry403Transformer(long retryDelayMillis) {
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public final ObservableSource<T> apply(Observable<T> upstream) {
        long delay = retryDelayMillis;
        ObservableNoRetry403Function retryHandler = new ObservableNoRetry403Function(delay, (Observable) upstream);
        return upstream.retryWhen(retryHandler::invoke);
    }
}
