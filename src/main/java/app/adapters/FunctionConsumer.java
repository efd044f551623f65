/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept checks that the function is not null,
 * passes each value to it and discards its result.
 */
package app.adapters;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }
}
