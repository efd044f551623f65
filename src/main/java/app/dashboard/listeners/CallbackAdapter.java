/*
 * Adapts one Kotlin function to two callback interfaces, a LiveData Observer and the accept-style
 * interface it also implements, so the same function receives the value from either source.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.v2.quiltV2.view.SubscriptionDetailFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements mn.f_2, Observer {
    public final Function1 callback;

    public CallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // The callback is checked on each call rather than at construction, so a null function
        // fails only when a value first arrives.
        Function1 function1 = this.callback;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public final void accept(Object obj) {
        Function1 function1 = this.callback;
        int i = SubscriptionDetailFragment.defaultValue;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
