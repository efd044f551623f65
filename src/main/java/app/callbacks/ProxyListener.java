/*
 * Wraps one Kotlin Function1 so it can act as an RxJava Function or Consumer or as a LiveData
 * Observer; every entry point checks that the function is non-null and then invokes it with the
 * incoming value. The int type chosen at construction is read by all three switches. accept and
 * onChanged make the same call in every branch and ignore the result. apply returns the result
 * cast to the class that type expects, mostly RxJava source types, so a mismatch surfaces as a
 * ClassCastException there.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;

import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import quilt.model.SanitizedQuiltResponse;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class ProxyListener implements Function, Observer, Consumer {

    /**
     * Function given at construction. It is not checked there, so a null surfaces only when an
     * entry point runs Intrinsics.checkNotNullParameter, which throws before any call.
     */
    public final Function1 callback;
    /**
     * Branch number read by accept, apply and onChanged. The same instance applies one number to
     * all three, so the value chosen for apply's cast also picks the branches in accept and
     * onChanged.
     */
    public final int type;

    /**
     * Stores both values as given. Any int is accepted, and a number with no case reaches each
     * switch's default branch.
     */
    public ProxyListener(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * RxJava Consumer entry point: the item goes to the function and the return value is
     * discarded. Cases 0 to 18 and the default for every other int all make the same call, so the
     * outcome does not depend on type.
     */
    @Override
    public void accept(Object obj) {
        switch (this.type) {
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = this.callback;
                int value = IntlProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = this.callback;
                int value = AddonDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * RxJava Function entry point: returns the function's result after a cast chosen by type. A
     * result of another class throws ClassCastException, while null passes every cast unchanged.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Types 0 and 5 expect a SingleSource, which any RxJava Single satisfies.
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SingleSource) callback.invoke(obj);
            }
            // Types 1, 2, 4 and 6 accept any ObservableSource.
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
            case 2: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
            // Type 3 is stricter because it casts to the Observable class: an ObservableSource
            // that is not an Observable passes with type 1 but throws ClassCastException here.
            case 3: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Observable) callback.invoke(obj);
            }
            case 4: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SingleSource) callback.invoke(obj);
            }
            case 6: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
            // Type 7 expects a CompletableSource, which any Completable satisfies.
            case 7: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (CompletableSource) callback.invoke(obj);
            }
            // Types 8 and above, and all negatives, must yield the sanitized response model.
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SanitizedQuiltResponse) callback.invoke(obj);
            }
        }
    }

    /**
     * LiveData Observer entry point: each delivered value goes to the function and the result is
     * ignored. Case 0 and the default make the same call, so every type, for example 3 or 18,
     * behaves alike here.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                Function1 callback = this.callback;
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
