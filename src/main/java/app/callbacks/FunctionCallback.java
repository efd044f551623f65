package app.callbacks;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Wraps one Function1 so it can serve as a consumer, a LiveData observer or a predicate; type is
 * stored but never read.
 */
public final class FunctionCallback implements Consumer, Observer, Predicate {
    public final Function1 function;
    public final int type;

    public FunctionCallback(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    // Every type hands the value to the wrapped function.
    @Override
    public void accept(Object object) {
        this.function.invoke(object);
    }

    @Override
    public boolean test(Object object) {
        // Every type casts the function's result to Boolean, so a non-Boolean result throws.
        return (Boolean) this.function.invoke(object);
    }

    @Override
    public void onChanged(Object object) {
        this.function.invoke(object);
    }
}
