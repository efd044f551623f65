/*
 * Wraps one Kotlin single-argument function so the same object can be given to LiveData as an
 * Observer and to RxJava as a Consumer or a mapping Function. Each of the three entry points
 * passes its argument to the wrapped function; apply returns the function's result, while
 * onChanged and accept drop it. The kind number chooses a switch branch, but every branch and the
 * default make the same invoke call, so any int behaves the same.
 */
package app.adapters;

import androidx.lifecycle.Observer;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class LambdaAdapter implements Observer, Consumer, Function {
    /**
     * Shared by all three methods; if it is null, each method throws NullPointerException on first
     * use.
     */
    public final Function1 function;
    /**
     * Set once in the constructor with no range check, because unmatched values fall through to
     * the default branch.
     */
    public final int kind;

    public LambdaAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object value) {
        // For example, with kind 3 and a function returning the length of a string, apply("abc")
        // goes through case 3 and returns 3.
        switch(kind) {
            case 0:
                return function.invoke(value);
            case 1:
                return function.invoke(value);
            case 2:
                return function.invoke(value);
            case 3:
                return function.invoke(value);
            case 4:
                return function.invoke(value);
            case 5:
                return function.invoke(value);
            default:
                return function.invoke(value);
        }
    }

    @Override
    public void onChanged(Object value) {
        // Called by LiveData with each new value; kinds 0 to 11 and the default all invoke the
        // function and ignore its result.
        switch(this.kind) {
            case 0:
                this.function.invoke(value);
                break;
            case 1:
                this.function.invoke(value);
                break;
            case 2:
                this.function.invoke(value);
                break;
            case 3:
                this.function.invoke(value);
                break;
            case 4:
                this.function.invoke(value);
                break;
            case 5:
                this.function.invoke(value);
                break;
            case 6:
                this.function.invoke(value);
                break;
            case 7:
                this.function.invoke(value);
                break;
            case 8:
                this.function.invoke(value);
                break;
            case 9:
                this.function.invoke(value);
                break;
            case 10:
                this.function.invoke(value);
                break;
            case 11:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
        }
    }

    @Override
    public void accept(Object value) {
        // Called for each item RxJava delivers; any unchecked exception the function throws passes
        // out of accept to the caller.
        switch (this.kind) {
            case 0:
                this.function.invoke(value);
                break;
            case 1:
                this.function.invoke(value);
                break;
            case 2:
                this.function.invoke(value);
                break;
            case 3:
                this.function.invoke(value);
                break;
            case 4:
                this.function.invoke(value);
                break;
            case 5:
                this.function.invoke(value);
                break;
            case 6:
                this.function.invoke(value);
                break;
            case 7:
                this.function.invoke(value);
                break;
            case 8:
                this.function.invoke(value);
                break;
            case 9:
                this.function.invoke(value);
                break;
            case 10:
                this.function.invoke(value);
                break;
            case 11:
                this.function.invoke(value);
                break;
            case 12:
                this.function.invoke(value);
                break;
            case 13:
                this.function.invoke(value);
                break;
            default:
                this.function.invoke(value);
        }
    }
}
