package app.callbacks;

import androidx.lifecycle.Observer;

import com.alsabex.localization.LocalizationSdk;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;

import in.s_2;
import in.z;

import mn.f_2;
import mn.n_2;

import kotlin.jvm.internal.Intrinsics;

import qo.l_2;

import quilt.model.SanitizedQuiltResponse;

/**
 * Adapts one function to several listener interfaces; the type selects the branch taken.
 */
public final class ProxyListener implements n_2, Observer, f_2 {

    /**
     * Fixed at construction; accept, apply and onChanged each branch on it separately, so one
     * value may pick unrelated branches in each.
     */
    public final l_2 callback;
    public final int type;

    public ProxyListener(l_2 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void accept(Object obj) {
        // Types 0 to 18 are listed; every other value takes the default, which behaves the same.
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
                int value = IntlProfileFragment.DEFAULT_VALUE;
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
                int value = AddonDetailsFragment.DEFAULT_VALUE;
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
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }

    /**
     * The cast runs on the function's result; a mismatched non-null value throws
     * ClassCastException here, and null passes.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            // Only this type goes through LocalizationSdk with the function and argument instead
            // of a direct call.
            case 0:
                return LocalizationSdk.castToSingleSource(this.callback, obj);
            case 1: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
            case 2: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
            case 3: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // Qualified by package because mn.n_2 is also imported under the same simple name.
                return (in.n_2) callback.invoke(obj);
            }
            case 4: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
            case 5: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (z) callback.invoke(obj);
            }
            case 6: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (s_2) callback.invoke(obj);
            }
            case 7: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (in.c_2) callback.invoke(obj);
            }
            // Types 8 and above, and negatives, expect a SanitizedQuiltResponse.
            default: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                return (SanitizedQuiltResponse) callback.invoke(obj);
            }
        }
    }

    /**
     * Only type 0 has its own case; every other type takes the default, so both paths pass the
     * value unchanged, null included.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                l_2 callback = this.callback;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            default: {
                l_2 callback = this.callback;
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.companion;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
        }
    }
}
