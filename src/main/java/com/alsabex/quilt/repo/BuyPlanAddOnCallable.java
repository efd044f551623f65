package com.alsabex.quilt.repo;

import io.reactivex.Observable;
import com.alsabex.quilt.repo.model.QuiltResponseV2;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the cached add-on lookup for a CacheQuiltRepo (kind 0). The three Object fields are cast
 * to the types it expects.
 */
public final class BuyPlanAddOnCallable implements Callable<Observable<QuiltResponseV2>> {
    public final int kind;
    public final Object source;
    public final Object query;
    public final Object owner;

    public BuyPlanAddOnCallable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.source = obj;
        this.query = obj2;
        this.owner = obj3;
    }

    @Override
    public final Observable<QuiltResponseV2> call() {
        // The casts below throw ClassCastException if the fields do not match the types expected
        // for this kind.
        switch (this.kind) {
            default:
                String str = (String) this.source;
                CacheQuiltRepo cacheQuiltRepo = (CacheQuiltRepo) this.owner;
                Intrinsics.checkNotNullParameter(str, "$path");
                // The cache is kept by path alone (as the network result is saved), so the query
                // string takes no part in the lookup.
                Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
                // Errors from either map step are replaced by the fallback stream before doOnNext,
                // so doOnNext sees only values that passed or were substituted.
                Observable doOnNext = Observable.just(str).map(BuyPlanAddOnCacheLoader.INSTANCE::invoke).map(new BuyPlanAddOnResponseParser(cacheQuiltRepo)::invoke).onErrorResumeNext((Throwable t) -> BuyPlanAddOnCacheErrorLogger.INSTANCE.invoke(t)).doOnNext(BuyPlanAddOnCacheHitLogger.INSTANCE::invoke);
                return doOnNext;
        }
    }
}
