package com.alsabex.quilt.repo;

import app.adapters.DispatchObserver;

import app.callbacks.ForwardingCallback;
import app.callbacks.ForwardingCallback2;

import app.mapping.LambdaMapper;

import tasks.TaskExecutor;
import tasks.TaskRunner;
import tasks.TaskRunnable;

import rx.Observable;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on kind: 0 builds the cached add-on lookup for a CacheQuiltRepo, any other value
 * submits a task to a TaskExecutor. The three Object fields are cast according to kind.
 */
public final class BuyPlanAddOnCallable implements Callable {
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
    public final Object call() {
        // The casts below throw ClassCastException if the fields do not match the types expected
        // for this kind.
        switch (this.kind) {
            case 0:
                String str = (String) this.source;
                String str2 = (String) this.query;
                CacheQuiltRepo cacheQuiltRepo = (CacheQuiltRepo) this.owner;
                Intrinsics.checkNotNullParameter(str, "$path");
                // The query string is not null-checked, so Observable.just receives it as given.
                Intrinsics.checkNotNullParameter(cacheQuiltRepo, "this$0");
                // Errors from either map step are replaced by the fallback stream before doOnNext,
                // so doOnNext sees only values that passed or were substituted.
                Observable doOnNext = Observable.just(str, str2).map(new ForwardingCallback(CacheQuiltRepo$getBuyPlanAddOn$1$1.INSTANCE, 1)).map(new ForwardingCallback2(new CacheQuiltRepo$getBuyPlanAddOn$1$2(cacheQuiltRepo), 1)).onErrorResumeNext(new LambdaMapper(CacheQuiltRepo$getBuyPlanAddOn$1$3.INSTANCE, 0)).doOnNext(new DispatchObserver(CacheQuiltRepo$getBuyPlanAddOn$1$4.INSTANCE, 0));
                return doOnNext;
            default:
                // Returns the Future from submit; the task is not awaited here.
                return ((TaskExecutor) this.source).executorService.submit(new TaskRunnable((Callable) this.query, (TaskRunner.Callback) this.owner, 0));
        }
    }
}
