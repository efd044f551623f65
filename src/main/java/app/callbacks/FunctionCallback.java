package app.callbacks;

import androidx.lifecycle.Observer;

import com.alsabex.localization.LocalizationSdk;

import functional.ActionCallback;
import functional.ValueMapper;

import functions.Function1;

/**
 * Wraps one Function1 so it can serve as a mapper, a LiveData observer or an action callback; type
 * only changes how test evaluates.
 */
public final class FunctionCallback implements ValueMapper, Observer, ActionCallback {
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
        // Type 0 delegates to LocalizationSdk.evaluate; any other type casts the function's result
        // to Boolean, so a non-Boolean result throws.
        switch (this.type) {
            case 0:
                return LocalizationSdk.evaluate(this.function, object);
        }
        return (Boolean) this.function.invoke(object);
    }

    @Override
    public void onChanged(Object object) {
        this.function.invoke(object);
    }
}
