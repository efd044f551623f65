package com.alsabex.quilt.utils;

import app.adapters.ApplyChangeAdapter;

import rx.ObservableSource;
import rx.ObservableTransformer;
import rx.Observable;

/**
 * Applies retryWhen to the upstream, with the handler given the configured delay in milliseconds.
 */
public final class NoRetry403Transformer implements ObservableTransformer {

    public final long retryDelayMillis;

    public NoRetry403Transformer(long retryDelayMillis) {
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        long delay = retryDelayMillis;
        GsonExtensionsKt$observableNoRetry403$1$1 retryHandler = new GsonExtensionsKt$observableNoRetry403$1$1(delay, upstream);
        // The retry decision and delay are left to the handler; this class only wires it in.
        return upstream.retryWhen(new ApplyChangeAdapter(retryHandler, 1));
    }
}
