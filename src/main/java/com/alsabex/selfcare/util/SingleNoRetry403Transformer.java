package com.alsabex.selfcare.util;

import in.a0_2;
import in.w_2;
import in.z;

import lambdas.SingleRetryAdapter;

/**
 * Single counterpart of the observable version. The retry decision comes from a handler built with
 * the timeout and the source.
 */
public final class SingleNoRetry403Transformer implements a0_2 {
    public final long timeoutMillis;

    public SingleNoRetry403Transformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final z a(w_2 singleSource) {
        final long timeoutMillis = this.timeoutMillis;
        ObservableUtils$singleNoRetry403$1$1 errorHandler =
                new ObservableUtils$singleNoRetry403$1$1(timeoutMillis, singleSource);
        // r is the retry hook applied to the source. The adapter's second argument selects the
        // adapter variant.
        return singleSource.r(new SingleRetryAdapter(errorHandler, 3));
    }
}
