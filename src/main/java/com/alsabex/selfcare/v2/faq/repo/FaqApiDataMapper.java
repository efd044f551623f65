/*
 * Adapts a Kotlin one-argument function to an RxJava Function: apply passes the untyped value to
 * the stored function and returns its result unchanged.
 */
package com.alsabex.selfcare.v2.faq.repo;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FaqApiDataMapper implements Function {
    public final Function1 mapper;

    public FaqApiDataMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object value) {
        Function1 function1 = this.mapper;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(value);
    }
}
