/*
 * Adapts a Kotlin single-argument lambda to an RxJava Function, forwarding each apply call and
 * returning its result unchanged.
 */
package app.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FunctionMapper implements Function {

    public final Function1 function;

    public FunctionMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        // Throws at first use if the constructor got null.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(obj);
    }
}
