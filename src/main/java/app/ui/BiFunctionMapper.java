package app.ui;

import functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import lambdas.Callback2;

/**
 * Adapts a two-argument Callback2 to BiFunction and returns its result uncast.
 */
public final class BiFunctionMapper implements BiFunction {

    public final Callback2 callback;

    public BiFunctionMapper(Callback2 biFunction2) {
        this.callback = biFunction2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        Callback2 biFunction2 = this.callback;
        Intrinsics.checkNotNullParameter(biFunction2, "$tmp0");
        return biFunction2.invoke(obj, obj2);
    }
}
