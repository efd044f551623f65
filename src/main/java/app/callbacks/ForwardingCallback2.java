package app.callbacks;

import com.alsabex.localization.LocalizationSdk;
import com.alsabex.quilt.repo.model.QuiltResponseV2;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.ui.profile.viewmodel.ProfileViewModel;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment;

import app.bills.BillsItem;

import in.s_2;
import in.z;

import java.util.List;

import logging.Logger2;

import mn.f_2;
import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class ForwardingCallback2 implements n_2, f_2 {

    /**
     * Fixed at construction; accept and apply each branch on it independently.
     */
    public final l_2 callback;
    public final int type;

    public ForwardingCallback2(l_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // There is no case 18, so 18 falls to the default branch, which does the same as every
        // listed case.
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
                int index = IntlHelpFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                l_2 callback = this.callback;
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
                int value = ArticleHtmlFragment.defaultValue;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                l_2 callback = this.callback;
                ContactUsFragment.Companion companion = ContactUsFragment.companion;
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
            case 19: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 20: {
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
     * Casts check the function's result at runtime; a mismatched non-null value throws
     * ClassCastException, and null passes through.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Only type 0 hands the function and argument to LocalizationSdk instead of invoking
            // it directly.
            case 0:
                return LocalizationSdk.castToSingleResult(this.callback, obj);
            case 1: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (QuiltResponseV2) callback.invoke(obj);
            }
            // Types 2, 3 and 4 share the BillsItem result type, so the function for each must
            // return one.
            case 2: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            case 3: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            case 4: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
            case 5: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (ProfileViewModel.ProfileState.LanguageChanged) callback.invoke(obj);
            }
            case 6: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Logger2) callback.invoke(obj);
            }
            case 7: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (z) callback.invoke(obj);
            }
            case 8: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (List) callback.invoke(obj);
            }
            // Types 9 and above, and negatives, expect an s_2 result.
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
        }
    }
}
