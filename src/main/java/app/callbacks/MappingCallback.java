/*
 * Wraps one Kotlin Function1 so it can be passed to RxJava as a Consumer or as a Function; each
 * entry point checks that the function is non-null and then calls it with the incoming item. The
 * int type given at construction selects a branch in both switches. In accept every branch makes
 * the same call, so only apply varies: it casts the function's result to a class chosen per type,
 * ranging from String and BillsItem to a settings event.
 */
package app.callbacks;

import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import app.bills.BillsItem;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import viewmodel.QuiltViewModel2;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class MappingCallback implements Function, Consumer {

    /**
     * Function supplied at construction. It is stored unchecked, so a null is only caught when
     * accept or apply calls Intrinsics.checkNotNullParameter, which throws before any invocation.
     */
    public final Function1 callback;
    /**
     * Branch number shared by both switches. A number has different reach in each: accept lists
     * cases 0 to 15, apply only 0 to 7.
     */
    public final int type;

    public MappingCallback(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * RxJava Consumer entry point: passes each item to the function and drops the return value.
     * Cases 0 to 15 and the default for every other int run the identical null check and call, so
     * type makes no difference here.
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
                int value = SectionsFragment.DEFAULT_VALUE;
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
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * RxJava Function entry point: returns the function's result cast to the class its type
     * expects. A mismatch throws ClassCastException, while a null result passes any cast.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Types 0 and 5 both cast to String.
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            // Types 1, 2 and 3 all cast to BillsItem, so the three are interchangeable here.
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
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
            // Type 4 only needs an Iterable, so any collection, such as a List or a Set, passes.
            case 4: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Iterable) callback.invoke(obj);
            }
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            // Type 6 expects an RxJava ObservableSource, which any Observable satisfies.
            case 6: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ObservableSource) callback.invoke(obj);
            }
            // Type 7 expects the ViewState class nested in the imported view model.
            case 7: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (QuiltViewModel2.ViewState) callback.invoke(obj);
            }
            // Every other type, such as 8, 15 or -1, must yield
            // SettingsViewModel.UiEvent.LanguageChanged. Type 10, for example, has its own case in
            // accept but lands here in apply.
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SettingsViewModel.UiEvent.LanguageChanged) callback.invoke(obj);
            }
        }
    }
}
