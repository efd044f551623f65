/*
 * Wraps one Kotlin single-argument function so it can act both as an RxJava mapping Function and
 * as a LiveData Observer. Both entry points pass the incoming value straight to the wrapped
 * function. The kind number only selects a switch branch, and every branch makes the same call, so
 * behaviour does not depend on it.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class ApplyChangeAdapter implements Function, Observer {
    /**
     * Called on every apply and onChanged; if it is null, either method throws
     * NullPointerException.
     */
    public final Function1 function;
    public final int kind;

    public ApplyChangeAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // Any kind, negative ones included, reaches the same invoke, and the function's result is
        // returned unchanged as the mapped value.
        switch (this.kind) {
            case 0:
                return this.function.invoke(value);
            case 1:
                return this.function.invoke(value);
            case 2:
                return this.function.invoke(value);
            case 3:
                return this.function.invoke(value);
            case 4:
                return this.function.invoke(value);
            case 5:
                return this.function.invoke(value);
            case 6:
                return this.function.invoke(value);
            case 7:
                return this.function.invoke(value);
            case 8:
                return this.function.invoke(value);
            default:
                return this.function.invoke(value);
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
