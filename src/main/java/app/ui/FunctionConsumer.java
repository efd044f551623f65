/*
 * Adapts one Kotlin single-argument lambda to both the RxJava Consumer and Function interfaces, so
 * the same object can be passed as a subscriber callback or as a mapper.
 */
package app.ui;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer, Function {

    public final Function1 function;

    public FunctionConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The lambda's return value is discarded here, unlike in apply.
        function1.invoke(obj);
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(obj);
    }
}
