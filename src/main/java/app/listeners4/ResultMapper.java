/*
 * Turns a Kotlin Function1 into an RxJava mapping Function: apply calls the function and casts its
 * result to List for kind 0, or to BillsItem for every other kind.
 */
package app.listeners4;

import java.util.List;

import io.reactivex.functions.Function;

import app.bills.BillsItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ResultMapper
implements Function {
    public final int kind;
    public final Function1 function;

    public ResultMapper(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    public final Object apply(Object object) {
        // The casts check only the run-time type, so a result of the wrong type throws
        // ClassCastException, while a null result passes through every branch.
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (List)this.function.invoke(object);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BillsItem)this.function.invoke(object);
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                return (BillsItem)this.function.invoke(object);
            }
        }
    }
}
