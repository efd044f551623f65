/*
 * Exposes a Kotlin Function1 as an RxJava Predicate by invoking it and unboxing the Boolean it
 * returns; kind is stored, but test never reads it.
 */
package app.listeners4;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class PredicateFilter
implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateFilter(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    public final boolean test(Object object) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean)this.function.invoke(object)).booleanValue();
    }
}
