package com.alsabex.selfcare.util;

import adapters.SingleFunctionAdapter;

import in.a0_2;
import in.w_2;
import in.z;

/**
 * Stateless, so the shared INSTANCE is reused instead of creating a new transformer.
 */
public final class SingleSuccessResponseJsonTransformer implements a0_2 {
    public static final SingleSuccessResponseJsonTransformer INSTANCE = new SingleSuccessResponseJsonTransformer();

    @Override
    public final z a(w_2 singleSource) {
        ObservableUtils$singleSuccessResponseJson$1$1 transform = ObservableUtils$singleSuccessResponseJson$1$1.INSTANCE;
        SingleFunctionAdapter mapper = new SingleFunctionAdapter(transform, 7);
        // Wraps the source in an operator that applies the mapper to the success value.
        return new io.reactivex.internal.operators.single.a_2<>(singleSource, mapper);
    }
}
