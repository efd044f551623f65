package app.adapters;

import callbacks.ValueMapper;

import functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to ValueMapper; the returned value is dropped.
 */
public final class FunctionConsumer implements ValueMapper {
    public final Function1 function;

    @Override // callbacks.ValueMapper
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }
}
