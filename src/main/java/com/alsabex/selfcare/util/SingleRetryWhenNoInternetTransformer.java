package com.alsabex.selfcare.util;

import functions.RetryWhenAdapter;

import in.a0_2;
import in.w_2;
import in.z;

/**
 * Retries the single through a retryWhen adapter. The handler decides when to resubscribe, using
 * the timeout.
 */
public final class SingleRetryWhenNoInternetTransformer implements a0_2 {
    public final long timeoutMillis;

    public SingleRetryWhenNoInternetTransformer(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final z a(w_2 singleSource) {
        final long timeoutMillis = this.timeoutMillis;
        ObservableUtils$singleRetryWhenNoInternet$1$1 errorHandler =
                new ObservableUtils$singleRetryWhenNoInternet$1$1(singleSource, timeoutMillis);
        // Unlike the 403 transformers, this passes the source to the handler first and the timeout
        // second.
        return singleSource.r(new RetryWhenAdapter(errorHandler, 6));
    }
}
