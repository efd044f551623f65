/*
 * Wraps one Kotlin Function1 so it can serve as an RxJava Consumer or Function; both entry points
 * check that the function is non-null and then invoke it with the incoming item. The int type
 * fixed at construction picks the branch in both switches, but only apply depends on it. apply
 * casts the function's result to the class that type expects, such as BillsItem for types 2 to 4
 * or ObservableSource for the default. accept discards the result in every branch.
 */
package app.callbacks;

import com.alsabex.quilt.repo.model.QuiltResponseV2;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;

import app.bills.BillsItem;

import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class ForwardingCallback2 implements Function, Consumer {

    /**
     * Function passed in at construction. It is not checked there, so a null only throws once
     * accept or apply runs Intrinsics.checkNotNullParameter, before anything is invoked.
     */
    public final Function1 callback;
    /**
     * Selects the branch in both switches for the whole life of the instance. The field is final,
     * so a different branch needs a new wrapper.
     */
    public final int type;

    /**
     * Stores both values unchanged. Any int is accepted, and one outside the listed cases reaches
     * each switch's default branch.
     */
    public ForwardingCallback2(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * RxJava Consumer entry point: the item is passed to the function and the return value is
     * dropped. There is no case 18, so 18 goes to the default along with 21 and above and
     * negatives. Because every branch makes the same call, the outcome is identical for all types.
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
                int index = IntlHelpFragment.DEFAULT_INDEX;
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
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = this.callback;
                ContactUsFragment.Companion companion = ContactUsFragment.Companion;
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
            case 19: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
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
     * RxJava Function entry point: returns the function's result after a cast that depends on
     * type. A result of another class throws ClassCastException, while null passes every cast and
     * is returned as is.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Type 0 returns the result uncast, the one branch with no class requirement.
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(obj);
            }
            // Type 1 expects the V2 response model imported at the top.
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (QuiltResponseV2) callback.invoke(obj);
            }
            // Types 2, 3 and 4 all cast to BillsItem, so a function returning a BillsItem works
            // under any of the three, while one returning a List of them fails.
            case 2: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            case 3: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            case 4: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            // Type 5 expects the LanguageChanged state nested in ProfileViewModel.ProfileState.
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ProfileViewModel.ProfileState.LanguageChanged) callback.invoke(obj);
            }
            // Type 6 expects a Logger2 instance.
            case 6: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Logger2) callback.invoke(obj);
            }
            // Type 7 expects an RxJava SingleSource, which any Single satisfies.
            case 7: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SingleSource) callback.invoke(obj);
            }
            // Type 8 accepts any java.util.List implementation.
            case 8: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (List) callback.invoke(obj);
            }
            // Types 9 and above, and negatives, expect an ObservableSource result.
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
        }
    }
}
