/*
 * Loads the cached widgets for a path. The path goes through WidgetsCacheLoader and is then parsed
 * into a QuiltResponseV2 by a parser bound to the CacheQuiltRepo. On any error, the Observable
 * returned by the error logger takes over the stream, and each emitted response is logged as a
 * cache hit.
 */
package com.alsabex.quilt.repo;

import io.reactivex.Observable;
import com.alsabex.quilt.repo.model.QuiltResponseV2;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class GetWidgetsCallable implements Callable<Observable<QuiltResponseV2>> {
    public final String path;
    public final CacheQuiltRepo repo;

    public GetWidgetsCallable(String str, CacheQuiltRepo cacheQuiltRepo) {
        this.path = str;
        this.repo = cacheQuiltRepo;
    }

    @Override
    public final Observable<QuiltResponseV2> call() {
        String str = this.path;
        CacheQuiltRepo cacheQuiltRepo = this.repo;
        // The null checks run only when call() runs, not at construction, so a null path or repo
        // fails only once the Observable is requested.
        Intrinsics.checkNotNullParameter(str, "$path");
        Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
        Observable doOnNext = Observable.just(str).map(WidgetsCacheLoader.INSTANCE::invoke).map(new WidgetsResponseParser(cacheQuiltRepo)::invoke).onErrorResumeNext((Throwable t) -> WidgetsCacheErrorLogger.INSTANCE.invoke(t)).doOnNext(WidgetsCacheHitLogger.INSTANCE::invoke);
        return doOnNext;
    }
}
