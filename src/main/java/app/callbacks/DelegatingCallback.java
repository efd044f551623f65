package app.callbacks;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.alsabex.localization.LocalizationSdk;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.socials.ReferralBottomSheetDialog;
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.bills.IntlBillHistoryFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment;
import com.alsabex.selfcare.v2.dashboard.reward.BaseRewardFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;
import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.UserDataBreakDownBottomSheetFragment;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;

import java.util.List;

import mn.f_2;
import mn.n_2;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import results.ActionResult;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class DelegatingCallback implements n_2, CommonDialog.Callback, Observer, f_2 {

    /**
     * Fixed at construction and read again by every callback method, so one value picks a separate
     * branch in each interface.
     */
    public final l_2 callback;
    public final int type;

    /**
     * Nothing here checks the type range; any value with no matching case in a method falls to
     * that method's default branch.
     */
    public DelegatingCallback(l_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    /**
     * Every branch hands obj unchanged to the same function and drops its result, so adding a type
     * means only adding a case label.
     */
    @Override
    public void accept(Object obj) {
        // Types 0 to 19 are listed, but any other value, including negatives, takes the default,
        // which does the same.
        switch (this.type) {
            case 0: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                l_2 callback = this.callback;
                // This local is never read; the function call below is the same as in the plain
                // cases.
                int index = IntlHelpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                l_2 callback = this.callback;
                int index = BillPDFViewActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                l_2 callback = this.callback;
                CategoriesFragment.Companion companion = CategoriesFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                l_2 callback = this.callback;
                int state = AddOnsForPromotionBottomSheetFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 15: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 16: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 17: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 18: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 19: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * Each cast checks the function's result at runtime: a mismatched non-null result throws
     * ClassCastException here, not at the caller. A null result passes any cast.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Only this type hands the function and the argument to LocalizationSdk instead of
            // invoking the function directly.
            case 0:
                return LocalizationSdk.castToPair(this.callback, obj);
            case 1: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            case 2: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ActionResult) callback.invoke(obj);
            }
            case 3: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            case 4: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (List) callback.invoke(obj);
            }
            case 5: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Uri) callback.invoke(obj);
            }
            // Every type from 6 upward, and every negative type, expects a JSONArray result.
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (JSONArray) callback.invoke(obj);
            }
        }
    }

    /**
     * Observer updates reach the function as they are, including null values the source emits.
     */
    @Override
    public void onChanged(Object obj) {
        // Types 8 and above, and negatives, all reach the default branch.
        switch (this.type) {
            case 0: {
                l_2 callback = this.callback;
                int index = ReferralBottomSheetDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                l_2 callback = this.callback;
                IntlBillHistoryFragment instance = IntlBillHistoryFragment.instance;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                l_2 callback = this.callback;
                int value = AddonDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                l_2 callback = this.callback;
                int index = ActiveRewardListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                l_2 callback = this.callback;
                ContactUsFragment.Companion companion = ContactUsFragment.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                l_2 callback = this.callback;
                int requestCode = WebSignUpFragment.placeholderRequestCode;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                l_2 callback = this.callback;
                int index = UserDataBreakDownBottomSheetFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                l_2 callback = this.callback;
                int index = UsageLogsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * The function receives the stored type, boxed to an Integer, not any event data, so here the
     * type value doubles as the payload.
     */
    @Override
    public void onResult() {
        l_2 callback = this.callback;
        int index = BaseRewardFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(this.type);
    }
}
