/*
 * Lets one Kotlin function serve as an RxJava Predicate and a LiveData Observer. test casts the
 * function's result to Boolean and unboxes it, while onChanged calls the function and drops its
 * result. kind selects a branch, but all branches do the same thing.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;

public final class PredicateChangeAdapter implements Observer, Predicate {
    public final Function1 function;
    public final int kind;

    public PredicateChangeAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // A null result throws NullPointerException on unboxing, and a non-Boolean result
                // throws ClassCastException, so the function must return a Boolean.
                return (Boolean) this.function.invoke(value);
            case 1:
                return (Boolean) this.function.invoke(value);
            case 2:
                return (Boolean) this.function.invoke(value);
            default:
                return (Boolean) this.function.invoke(value);
        }
    }

    @Override
    public void onChanged(Object obj) {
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
