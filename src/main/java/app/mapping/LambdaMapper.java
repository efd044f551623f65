/*
 * Adapts a stored function object to the n_2 apply call: apply passes its argument to mapper and
 * casts the result to the type picked by flags. The flags value is compared as a whole number, not
 * as bits. Values 0 to 5 select the listed casts, and any other value casts to Outcome.
 */
package app.mapping;

import app.bills.BillsItem;

import logging.Logger2;

import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import result.Outcome;
import result.Response2;

@SuppressWarnings("unchecked")
public final class LambdaMapper implements n_2 {

    public final int flags;
    public final l_2 mapper;

    public LambdaMapper(l_2 mapper, int flags) {
        this.flags = flags;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        switch (flags) {
            case 0:
                l_2 function1 = mapper;
                // checkNotNullParameter throws if mapper is null and names it "$tmp0"; a result of
                // the wrong type fails with ClassCastException here, not at construction.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Response2) function1.invoke(obj);
            case 1:
                l_2 function12 = mapper;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (BillsItem) function12.invoke(obj);
            case 2:
                l_2 function13 = mapper;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (Iterable) function13.invoke(obj);
            case 3:
                l_2 function14 = mapper;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (Logger2) function14.invoke(obj);
            // Values 3 and 4 both cast to Logger2.
            case 4:
                l_2 function15 = mapper;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (Logger2) function15.invoke(obj);
            case 5:
                l_2 function16 = mapper;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (String) function16.invoke(obj);
            default:
                l_2 function17 = mapper;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Outcome) function17.invoke(obj);
        }
    }
}
