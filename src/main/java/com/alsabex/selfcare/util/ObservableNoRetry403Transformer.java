package com.alsabex.selfcare.util;

import in.n_2;
import in.s_2;
import in.t_2;

import lambdas.ObservableRetryAdapter;

/**
 * Wraps an observable with a retryWhen whose retry decision is made by the generated error
 * handler, which receives the timeout.
 */
public final class ObservableNoRetry403Transformer implements t_2 {
    public final long timeoutMillis;

    public ObservableNoRetry403Transformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final s_2 a(n_2 observable) {
        // Copied to a local so the handler gets the value as it is at the time of this call.
        final long timeoutMillis = this.timeoutMillis;
        ObservableUtils$observableNoRetry403$1$1 errorHandler =
                new ObservableUtils$observableNoRetry403$1$1(timeoutMillis, observable);
        return observable.retryWhen(new ObservableRetryAdapter(errorHandler, 2));
    }
}
