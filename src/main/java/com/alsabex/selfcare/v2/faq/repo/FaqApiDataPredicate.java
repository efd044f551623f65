package com.alsabex.selfcare.v2.faq.repo;

import mn.p_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

/**
 * Adapts a function object to the predicate interface. The function's result must be a non-null
 * Boolean, or unboxing throws.
 */
public final class FaqApiDataPredicate implements p_2 {
    public final l_2 predicate;

    public FaqApiDataPredicate(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean b(Object value) {
        l_2 function1 = this.predicate;
        FaqRepo$getApiData$2 getApiDataLambda = FaqRepo$getApiData$2.INSTANCE;
        // Fails fast if the wrapped function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Boolean) function1.invoke(value);
    }
}
