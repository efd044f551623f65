/*
 * Writes a widgets response to the cache under a path and passes a result on. The repo-bound
 * serializer converts the response, then a writer holding both the path and the original response
 * stores it. On any failure, a logger bound to that same response supplies the emitted item
 * instead of an error, and each emitted item is logged as a successful write.
 */
package com.alsabex.quilt.repo;

import com.alsabex.quilt.repo.model.QuiltResponseV2;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class SaveWidgetsCallable implements Callable<Observable<QuiltResponseV2>> {
    public final QuiltResponseV2 response;
    public final CacheQuiltRepo repo;
    public final String path;

    public SaveWidgetsCallable(QuiltResponseV2 quiltResponseV2, CacheQuiltRepo cacheQuiltRepo, String str) {
        this.response = quiltResponseV2;
        this.repo = cacheQuiltRepo;
        this.path = str;
    }

    @Override
    public final Observable<QuiltResponseV2> call() {
        QuiltResponseV2 quiltResponseV2 = this.response;
        CacheQuiltRepo cacheQuiltRepo = this.repo;
        String str = this.path;
        Intrinsics.checkNotNullParameter(quiltResponseV2, "$data");
        Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
        Intrinsics.checkNotNullParameter(str, "$path");
        // What flows downstream is the writer's or error logger's return value, which must be a
        // QuiltResponseV2 to match the declared Observable type.
        Observable<QuiltResponseV2> doOnNext = Observable.just(quiltResponseV2).map(new WidgetsSerializer(cacheQuiltRepo)::invoke).map(new WidgetsCacheWriter(str, quiltResponseV2)::invoke).onErrorReturn(new WidgetsCacheWriteErrorLogger(quiltResponseV2)::invoke).doOnNext(WidgetsCacheWriteSuccessLogger.INSTANCE::invoke);
        return doOnNext;
    }
}
