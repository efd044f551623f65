/*
 * Adapts a Kotlin Function1 to an RxJava Function: apply passes the value to the wrapped function
 * and casts the result to ObservableSource, so any other return type fails at that cast.
 */
package app.adapters;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;

public final class FunctionMapper implements Function {
    public final Function1 function;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (ObservableSource) function1.invoke(obj);
    }

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }
}
