/*
 * Lets a Kotlin two-argument lambda serve as an RxJava BiFunction; each apply call is forwarded to
 * it.
 */
package app.ui;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument Function2 to BiFunction and returns its result uncast.
 */
public final class BiFunctionMapper implements BiFunction {

    public final Function2 callback;

    public BiFunctionMapper(Function2 biFunction2) {
        this.callback = biFunction2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Function2 biFunction2 = this.callback;
        // Throws here, at first use, if the constructor was given null.
        Intrinsics.checkNotNullParameter(biFunction2, "$tmp0");
        return biFunction2.invoke(obj, obj2);
    }
}
