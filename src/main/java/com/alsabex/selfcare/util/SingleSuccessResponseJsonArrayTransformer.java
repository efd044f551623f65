package com.alsabex.selfcare.util;

import conversions.ConversionAdapter;

import functions.MaybeFunctionAdapter;

import in.a0_2;
import in.w_2;
import in.z;

import tn.k;

/**
 * Stateless singleton. It chains two steps over the source before the final wrapper.
 */
public final class SingleSuccessResponseJsonArrayTransformer implements a0_2 {
    public static final SingleSuccessResponseJsonArrayTransformer INSTANCE = new SingleSuccessResponseJsonArrayTransformer();

    @Override
    public final z a(w_2 singleSource) {
        ObservableUtils$singleSuccessResponseJsonArray$1$1 firstStep = ObservableUtils$singleSuccessResponseJsonArray$1$1.INSTANCE;
        ConversionAdapter firstAdapter = new ConversionAdapter(firstStep, 0);
        // The first step converts the single's value through the conversion adapter.
        tn.d_2 firstResult = new tn.d_2<>(singleSource, firstAdapter);
        ObservableUtils$singleSuccessResponseJsonArray$1$2 secondStep = ObservableUtils$singleSuccessResponseJsonArray$1$2.INSTANCE;
        MaybeFunctionAdapter secondAdapter = new MaybeFunctionAdapter(secondStep, 6);
        // The second step applies a function to the output of the first step, so the order of
        // these steps matters.
        io.reactivex.internal.operators.maybe.a_2 secondResult =
                new io.reactivex.internal.operators.maybe.a_2<>(firstResult, secondAdapter);
        // The result of the second step is wrapped again, with null passed as the second argument.
        return new k<>(secondResult, null);
    }
}
