/*
 * Implements the n_2 apply call over a delegate whose role depends on kind. Kinds 0 to 6 treat the
 * delegate as a function, invoke it on the argument and cast the result to the type that kind
 * selects. Any other kind treats the delegate as a TaskCompletionSource and the argument as a
 * Throwable, fails that task with it and returns b_2.e.
 */
package app.mapping;

import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.google.android.gms.tasks.TaskCompletionSource;

import cache.io.CacheEntry;

import java.util.List;

import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import quilt.model.SanitizedQuiltResponse;

import result.Response2;

import tn.b_2;

@SuppressWarnings("unchecked")
public final class TaskResultMapper implements n_2 {

    public final int kind;
    /**
     * Must be paired with a matching kind at construction; a mismatch is reported as
     * ClassCastException only when apply runs.
     */
    public final Object delegate;

    public TaskResultMapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                l_2 function1 = (l_2) delegate;
                // Throws before invocation if the function is null, naming it "$tmp0".
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (CacheEntry) function1.invoke(obj);
            case 1:
                l_2 function12 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (String) function12.invoke(obj);
            case 2:
                l_2 function13 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (List) function13.invoke(obj);
            case 3:
                l_2 function14 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (SanitizedQuiltResponse) function14.invoke(obj);
            case 4:
                l_2 function15 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (SettingsViewModel.UiEvent) function15.invoke(obj);
            case 5:
                l_2 function16 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Boolean) function16.invoke(obj);
            case 6:
                l_2 function17 = (l_2) delegate;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Response2) function17.invoke(obj);
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) delegate;
                Throwable th = (Throwable) obj;
                // setException accepts only Exception, so other throwables such as an Error are
                // wrapped in a RuntimeException with the original as its cause; the task library
                // rejects a second completion of the same task with IllegalStateException.
                if (th instanceof Exception) {
                    taskCompletionSource.setException((Exception) th);
                } else {
                    taskCompletionSource.setException(new RuntimeException(th));
                }
                return b_2.e;
        }
    }
}
