/*
 * Applies a stored function to the argument given to apply and casts the result to a type chosen
 * by kind, so one class serves callers that need different result types. Values 0 to 7 select a
 * cast, and anything else, including negative values, casts to QuiltViewModel2.ViewState. The kind
 * passed to the constructor must match what mapper returns, since a mismatch surfaces only as a
 * ClassCastException when apply runs.
 */
package app.mapping;

import app.bills.BillsItem;

import com.alsabex.quilt.repo.model.QuiltResponseV2;

import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import result.Response2;

import viewmodel.QuiltViewModel2;

@SuppressWarnings("unchecked")
public final class LambdaMapperAlt implements n_2 {

    public final int kind;
    public final l_2 mapper;

    public LambdaMapperAlt(l_2 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                l_2 function1 = mapper;
                // Throws before invocation if mapper is null, reporting it under the name "$tmp0".
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (QuiltResponseV2) function1.invoke(obj);
            case 1:
                l_2 function12 = mapper;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (Response2) function12.invoke(obj);
            // Several kinds share a target type: 2, 3 and 4 cast to BillsItem, and 1, 6 and 7 cast
            // to Response2.
            case 2:
                l_2 function13 = mapper;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (BillsItem) function13.invoke(obj);
            case 3:
                l_2 function14 = mapper;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (BillsItem) function14.invoke(obj);
            case 4:
                l_2 function15 = mapper;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (BillsItem) function15.invoke(obj);
            case 5:
                l_2 function16 = mapper;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Iterable) function16.invoke(obj);
            case 6:
                l_2 function17 = mapper;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Response2) function17.invoke(obj);
            case 7:
                l_2 function18 = mapper;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return (Response2) function18.invoke(obj);
            default:
                l_2 function19 = mapper;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                return (QuiltViewModel2.ViewState) function19.invoke(obj);
        }
    }
}
