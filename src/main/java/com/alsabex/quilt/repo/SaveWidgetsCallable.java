package com.alsabex.quilt.repo;

import app.adapters.LambdaAdapter;

import app.callbacks.DelegatingCallback;

import app.listeners4.ScreenActionConsumer;

import app.mapping.ResponseMapper;

import com.alsabex.quilt.repo.model.QuiltResponseV2;

import rx.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a deferred Observable that writes a quilt response to the cache for the given path.
 */
public final class SaveWidgetsCallable implements Callable {
    public final QuiltResponseV2 response;
    public final CacheQuiltRepo repo;
    public final String path;

    public SaveWidgetsCallable(QuiltResponseV2 quiltResponseV2, CacheQuiltRepo cacheQuiltRepo, String str) {
        this.response = quiltResponseV2;
        this.repo = cacheQuiltRepo;
        this.path = str;
    }

    @Override
    public final Object call() {
        QuiltResponseV2 quiltResponseV2 = this.response;
        CacheQuiltRepo cacheQuiltRepo = this.repo;
        String str = this.path;
        Intrinsics.checkNotNullParameter(quiltResponseV2, "$data");
        Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
        Intrinsics.checkNotNullParameter(str, "$path");
        // onErrorReturn turns any failure in the two map steps into a single value built from the
        // original response, so subscribers never get onError from these steps. doOnNext then runs
        // for both the saved and the fallback value.
        Observable<Void> doOnNext = Observable.just(quiltResponseV2).map(new DelegatingCallback(new CacheQuiltRepo$saveWidgets$1$1(cacheQuiltRepo), 1)).map(new LambdaAdapter(new CacheQuiltRepo$saveWidgets$1$2(str, quiltResponseV2), 0)).onErrorReturn(new ResponseMapper(new CacheQuiltRepo$saveWidgets$1$3(quiltResponseV2), 0)).doOnNext(new ScreenActionConsumer(CacheQuiltRepo$saveWidgets$1$4.INSTANCE, 0));
        return doOnNext;
    }
}
