package app.listeners2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

/**
 * Adapts a function object to the consumer interface by passing each value through to it.
 */
public final class FunctionConsumer implements mn.f_2 {
    public final l_2 function;

    @Override
    public final void accept(Object obj) {
        l_2 function1 = FunctionConsumer.this.function;
        // Checks that the function is not null before it is called.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public FunctionConsumer(l_2 function) {
        this.function = function;
    }
}
