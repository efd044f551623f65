/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate: test invokes it on the value and
 * unboxes the result, so a non-Boolean result throws ClassCastException.
 */
package com.alsabex.selfcare.v2.faq.repo;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FaqApiDataPredicate implements Predicate {
    public final Function1 predicate;

    public FaqApiDataPredicate(Function1 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        Function1 function1 = this.predicate;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(value);
    }
}
