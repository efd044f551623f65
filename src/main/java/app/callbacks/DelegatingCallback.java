/*
 * Wraps one Kotlin Function1 so it can be handed to RxJava as a Function or Consumer, to LiveData
 * as an Observer, or to CommonDialog as its Callback. Each entry point first checks that the
 * wrapped function is non-null and then invokes it. The int type fixed at construction is shared
 * by all four entry points: accept, apply and onChanged switch on it, while onResult passes it to
 * the function as the argument. Only apply changes its behaviour with type, by casting the
 * function's result to a class chosen per type; the branches of accept and onChanged all make the
 * same call.
 */
package app.callbacks;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.bills.IntlBillHistoryFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.UserDataBreakDownBottomSheetFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import java.util.List;

import kotlin.Pair;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class DelegatingCallback implements Function, CommonDialog.Callback, Observer, Consumer {

    /**
     * The wrapped function. The constructor stores it without a check, so a null only fails later:
     * when an entry point runs Intrinsics.checkNotNullParameter, it throws before anything is
     * invoked.
     */
    public final Function1 callback;
    /**
     * Branch selector read by accept, apply and onChanged, and the value that onResult hands to
     * the function. An instance uses the same number in every method, so using one instance as
     * both a Consumer and a Function also brings in apply's cast for that number.
     */
    public final int type;

    /**
     * Keeps both arguments as given. There is no range check, so any int is accepted, and a value
     * without a matching case reaches each switch's default branch.
     */
    public DelegatingCallback(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * RxJava Consumer entry point: each emitted item is passed straight to the function, and the
     * function's return value is discarded. Every case, and the default that takes 20 and above or
     * negatives, runs the same null check and call, so type has no effect on what happens here.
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
                int index = IntlHelpFragment.DEFAULT_INDEX;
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
                CategoriesFragment.Companion companion = CategoriesFragment.Companion;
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
                int state = AddOnsForPromotionBottomSheetFragment.DEFAULT_STATE;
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
            case 19: {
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
     * result of another class throws ClassCastException, while null passes any cast unchanged. For
     * example, with type 4 a function returning an ArrayList succeeds through the List cast, but
     * the same function built with type 1 fails the String cast.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Type 0 expects a kotlin.Pair; any other non-null class throws here.
            case 0: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Pair) callback.invoke(obj);
            }
            // Types 1 and 3 both cast to String, so in apply the two numbers are interchangeable.
            case 1: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            // Type 2 is the only branch that returns the result uncast, so it accepts any object,
            // including null.
            case 2: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return callback.invoke(obj);
            }
            case 3: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            // Type 4 accepts any java.util.List implementation, for example an ArrayList or a list
            // built with Kotlin's listOf.
            case 4: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (List) callback.invoke(obj);
            }
            case 5: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Uri) callback.invoke(obj);
            }
            // Every type outside 0 to 5, for example 6, 19 or -1, ends here, so the function must
            // return an org.json.JSONArray or null.
            default: {
                Function1 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (JSONArray) callback.invoke(obj);
            }
        }
    }

    /**
     * LiveData Observer entry point: each value the observed LiveData delivers is handed to the
     * function, and the function's result is ignored.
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
            case 1: {
                Function1 callback = this.callback;
                IntlBillHistoryFragment.Companion instance = IntlBillHistoryFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = this.callback;
                int value = AddonDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = this.callback;
                int index = ActiveRewardListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = this.callback;
                ContactUsFragment.Companion companion = ContactUsFragment.Companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = this.callback;
                int requestCode = WebSignUpFragment.placeholderRequestCode;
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
                int index = UserDataBreakDownBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // The default takes 8 and above and all negatives; its call matches the other
            // branches, so every type behaves alike in onChanged.
            default: {
                Function1 callback = this.callback;
                int index = UsageLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * CommonDialog.Callback entry point. It takes no argument and does not use the switch: the
     * function is invoked with type itself, autoboxed to an Integer, so an instance built with
     * type 7 calls the function with 7. The null check here names the parameter $callback in its
     * message rather than $tmp0.
     */
    @Override
    public void onResult() {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(this.type);
    }
}
