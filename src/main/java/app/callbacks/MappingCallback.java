package app.callbacks;

import com.alsabex.localization.LocalizationSdk;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import app.bills.BillsItem;

import in.s_2;

import mn.f_2;
import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import viewmodel.QuiltViewModel2;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class MappingCallback implements n_2, f_2 {

    /**
     * Fixed at construction; accept and apply branch on it separately.
     */
    public final l_2 callback;
    public final int type;

    public MappingCallback(l_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // Types 0 to 15 are listed; any other value reaches the default, which makes the same
        // call.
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
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                l_2 callback = this.callback;
                int value = SectionsFragment.DEFAULT_VALUE;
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
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * Each cast checks the function's result at runtime: a mismatched non-null value throws
     * ClassCastException, and null passes through.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Only type 0 routes the function and argument through LocalizationSdk instead of
            // invoking it directly.
            case 0:
                return LocalizationSdk.castToString(this.callback, obj);
            case 1: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (BillsItem) callback.invoke(obj);
            }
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
            // Iterable is the only requirement, so a List or Set result is accepted.
            case 4: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (Iterable) callback.invoke(obj);
            }
            case 5: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (String) callback.invoke(obj);
            }
            case 6: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
            case 7: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (QuiltViewModel2.ViewState) callback.invoke(obj);
            }
            // Types 8 and above, and negatives, must return
            // SettingsViewModel.UiEvent.LanguageChanged.
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SettingsViewModel.UiEvent.LanguageChanged) callback.invoke(obj);
            }
        }
    }
}
