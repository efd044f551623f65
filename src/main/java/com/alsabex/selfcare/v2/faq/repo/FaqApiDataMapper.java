package com.alsabex.selfcare.v2.faq.repo;

import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

/**
 * Adapts a function object to the mapping interface by passing each value through to it.
 */
public final class FaqApiDataMapper implements n_2 {
    public final l_2 mapper;

    public FaqApiDataMapper(l_2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        l_2 function1 = this.mapper;
        FaqRepo$getApiData$2 getApiDataLambda = FaqRepo$getApiData$2.INSTANCE;
        // Fails fast if the wrapped function is null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(value);
    }
}
