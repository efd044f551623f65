/*
 * Adapts a Kotlin single-argument function into a LiveData Observer that calls it with each
 * changed value.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ChangeListenerAdapter implements Observer {
    public final Function1 function;
    /**
     * Read only by the switch in onChanged; every case, the default included, runs the same call,
     * so no value is invalid.
     */
    public final int kind;

    public ChangeListenerAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The function's return value is dropped because Observer.onChanged returns nothing.
        switch(this.kind) {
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
            case 4:
                this.function.invoke(obj);
                break;
            case 5:
                this.function.invoke(obj);
                break;
            default:
                this.function.invoke(obj);
        }
    }
}
