/*
 * Lets a Kotlin function serve as a Play services task success listener, passing the task result
 * to it unchanged.
 */
package app.dashboard.listeners;

import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public FunctionSuccessListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.callback;
        int i = DashboardPagerFragment.DEFAULT_TAB_POSITION;
        // Fails with an exception on success if the function is null, since the check runs per
        // call.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
