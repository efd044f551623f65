/*
 * Same forwarding as FunctionMapper: wraps a Kotlin single-argument lambda as an RxJava Function,
 * returns the lambda's result from apply, and throws if the lambda is null.
 */
package app.ui;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TransformMapper implements Function {

    public final Function1 function;

    public TransformMapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        Function1 function1 = this.function;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return function1.invoke(obj);
    }
}
