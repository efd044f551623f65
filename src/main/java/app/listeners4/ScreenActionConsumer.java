/*
 * Lets one Kotlin Function1 serve as both an RxJava Consumer and an RxJava Predicate: accept calls
 * the function and drops its result, and test unboxes the Boolean it returns. The kind picks an
 * accept branch, but every branch invokes the same callback. Kinds 3, 11 and 12 first read a
 * static member of a screen class, which runs that class's initialization before the call.
 */
package app.listeners4;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ScreenActionConsumer
implements Consumer,
Predicate {
    /**
     * In accept, kinds 4, 7 and 15 and any kind without its own case all behave the same way.
     */
    public final int kind;
    public final Function1 callback;

    public ScreenActionConsumer(Function1 function1, int kind) {
        this.kind = kind;
        this.callback = function1;
    }

    public final void accept(Object object) {
        switch (this.kind) {
            case 3: {
                // Reading the static field makes sure the screen class is initialized.
                int initTrigger = IntlHelpFragment.initTrigger;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            case 11: {
                // The Companion instance is read only for its class-initialization side effect;
                // the local is never used.
                CategoriesFragment.Companion companion = CategoriesFragment.Companion;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            case 12: {
                int initTrigger = SectionsFragment.initTrigger;
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            case 15: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(object);
                return;
            }
        }
    }

    /**
     * test ignores kind; a null or non-Boolean result from the callback fails the cast or the
     * unboxing.
     */
    public final boolean test(Object object) {
        Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
        return ((Boolean)this.callback.invoke(object)).booleanValue();
    }
}
