/*
 * Decides, for each error a retry stream sees, whether to wait and retry or to fail. One instance
 * keeps a single count across all the errors it sees, for both Observable and Flowable.
 */
package com.alsabex.selfcare.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * The retry decision of the retry transformers: a network failure (IOException) is retried after
 * the timeout, at most three times; any other error ends the stream.
 */
final class NetworkRetry {
    private final long timeoutMillis;
    /**
     * Never reset, so one instance allows three network retries in total.
     */
    private int retries;

    NetworkRetry(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    private boolean retry(Throwable error) {
        // Other errors don't raise the count. Because the increment comes before the comparison,
        // the first three IOExceptions retry (counts 1 to 3) and the fourth fails.
        return error instanceof IOException && ++retries <= 3;
    }

    Observable<Long> observable(Throwable error) {
        // The timer emits once after the timeout, which triggers the retry. The error form passes
        // the original error on.
        return retry(error) ? Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS) : Observable.error(error);
    }

    Flowable<Long> flowable(Throwable error) {
        return retry(error) ? Flowable.timer(timeoutMillis, TimeUnit.MILLISECONDS) : Flowable.error(error);
    }
}
