/*
 * Adapts one Kotlin function to both RxJava's Predicate and LiveData's Observer. The kind number
 * picks among switch branches that all make the same call.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateNavAdapter implements Observer, Predicate {
    public final Function1 function;
    public final int kind;

    public PredicateNavAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public boolean test(Object value) {
        // Kinds 0, 1 and every other value cast the result to Boolean, so the function has to
        // return a non-null Boolean or test throws.
        switch (this.kind) {
            case 0:
                return (Boolean) this.function.invoke(value);
            case 1:
                return (Boolean) this.function.invoke(value);
            default:
                return (Boolean) this.function.invoke(value);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // The returned value is ignored here, so the same function can also serve as a change
        // handler.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                break;
            case 1:
                this.function.invoke(obj);
                break;
            case 2:
                this.function.invoke(obj);
                break;
            case 3:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
        }
    }
}
