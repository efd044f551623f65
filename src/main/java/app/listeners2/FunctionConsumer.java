/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, forwarding each accepted value to the function.
 */
package app.listeners2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        Function1 function1 = FunctionConsumer.this.function;
        // A null function fails here, at accept time, rather than when the consumer is
        // constructed.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }
}
