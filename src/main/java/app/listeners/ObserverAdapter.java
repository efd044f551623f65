/*
 * Adapts one Kotlin Function1 so it can act as both a LiveData Observer and an RxJava mapping
 * Function; each callback invokes it with the incoming value.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer, Function {
    public final Function1 function;
    public final int type;

    public ObserverAdapter(Function1 function, int type) {
        this.type = type;
        this.function = function;
    }

    // Every type hands the value to the wrapped function.
    @Override
    public Object apply(Object object) {
        return this.function.invoke(object);
    }

    @Override
    public void onChanged(Object object) {
        // The function's result is dropped here, since an observer returns nothing.
        this.function.invoke(object);
    }
}
