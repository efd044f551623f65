/*
 * Wraps a Kotlin Function1 as both an RxJava Predicate and a LiveData Observer: test returns the
 * function's Boolean result, and onChanged calls the function and ignores what it returns.
 */
package app.listeners4;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FilterObserver
implements Predicate,
Observer {
    public final int kind;
    public final Function1 function;

    public FilterObserver(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * A null or non-Boolean return fails the cast or the unboxing.
     */
    public final boolean test(Object object) {
        Intrinsics.checkNotNullParameter(this.function, "$tmp0");
        return ((Boolean)this.function.invoke(object)).booleanValue();
    }

    /**
     * Kind 0 calls straight through; any other kind first reads the dialog companion, which forces
     * that class's initialization.
     */
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(object);
                return;
            }
            default: {
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(object);
                return;
            }
        }
    }
}
