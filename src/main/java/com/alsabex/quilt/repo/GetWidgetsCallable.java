package com.alsabex.quilt.repo;

import app.callbacks.ProxyListener;

import app.mapping.LambdaMapperAlt;
import app.mapping.TaskResultMapper;

import app.support.ui.LiveDataObserver;

import rx.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a deferred Observable that reads cached widgets for a path.
 */
public final class GetWidgetsCallable implements Callable {
    public final String path;
    public final CacheQuiltRepo repo;

    public GetWidgetsCallable(String str, CacheQuiltRepo cacheQuiltRepo) {
        this.path = str;
        this.repo = cacheQuiltRepo;
    }

    @Override
    public final Object call() {
        String str = this.path;
        CacheQuiltRepo cacheQuiltRepo = this.repo;
        Intrinsics.checkNotNullParameter(str, "$path");
        Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
        // The first map turns the path into a value that the second map resolves through the repo;
        // onErrorResumeNext swaps any failure for a fallback stream.
        Observable doOnNext = Observable.just(str).map(new TaskResultMapper(CacheQuiltRepo$getWidgets$1$1.INSTANCE, 0)).map(new LambdaMapperAlt(new CacheQuiltRepo$getWidgets$1$2(cacheQuiltRepo), 0)).onErrorResumeNext(new ProxyListener(CacheQuiltRepo$getWidgets$1$3.INSTANCE, 1)).doOnNext(new LiveDataObserver(CacheQuiltRepo$getWidgets$1$4.INSTANCE, 0));
        return doOnNext;
    }
}
