/*
 * Adapts one Kotlin Function1 to both an RxJava Predicate and a LiveData Observer: test returns
 * the function's Boolean result, and onChanged calls the function and drops its result, whatever
 * the kind.
 */
package app.listeners4;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class DashboardChangeObserver
implements Predicate,
Observer {
    public final int kind;
    public final Function1 function;

    public DashboardChangeObserver(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * A null or non-Boolean return from the function fails the cast or the unboxing.
     */
    public final boolean test(Object object) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean)this.function.invoke(object)).booleanValue();
    }

    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(object);
                return;
            }
            case 1: {
                // Kind 1 reads the dialog's Companion only to force that class's initialization
                // before the callback runs; the local is not used.
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(object);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(object);
                return;
            }
        }
    }
}
