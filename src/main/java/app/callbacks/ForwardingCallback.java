/*
 * Adapts one Kotlin Function1 to the RxJava Consumer and Function interfaces and the LiveData
 * Observer interface, so the same callback can be given to a stream subscription, a mapping step
 * or a LiveData observation. Every accept and onChanged call invokes the callback with the value
 * and drops its result, whatever the kind. apply returns the callback's result, cast by kind to
 * CacheEntry, HelpSectionItems or OnboardingViewModel.OnboardingData, except for kind 0, which
 * passes it through. The kind is fixed at construction and only changes how apply handles the
 * result.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.alsabex.selfcare.model.HelpSectionItems;
import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.OutstandingBillDialogFragment;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.ui.shop.PlanDetailsFragment;
import com.alsabex.selfcare.ui.shop.AddonDetailsFragment;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.main.onboarding.OnboardingViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.AddOnsForPromotionBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;

import cache.io.CacheEntry;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/** Forwards consumed, mapped and observed values to a single callback; kind selects the variant. */
public final class ForwardingCallback implements Consumer, Observer, Function {
    /**
     * Only apply's outcome depends on it: 0 leaves the result uncast, 1 and 2 cast to CacheEntry
     * and HelpSectionItems, and every other value casts to OnboardingData; accept and onChanged
     * invoke the callback the same way for every kind.
     */
    public final int kind;
    /**
     * A single Function1 used by every branch, so no branch casts its target.
     */
    public final Function1 target;

    /**
     * Keeps the callback as given; a null callback is not rejected here, but every method throws
     * on it before invoking.
     */
    public ForwardingCallback(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    public void accept(Object obj) {
        // Because the switch has a default branch, kinds above 16 and negative kinds also forward
        // the value, so accept never drops one.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.target;
                // Throws, naming the checked parameter, when the callback is null, before the
                // callback is invoked.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The result is ignored because Consumer returns nothing.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.target;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.target;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.target;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.target;
                int i7 = OutstandingBillDialogFragment.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.target;
                int i8 = AddonDetailsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.target;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.target;
                int i9 = ArticleHtmlFragment.initMarker;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.target;
                int i10 = SectionsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.target;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.target;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.target;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.target;
                int i11 = DashboardPagerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.target;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.target;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.target;
                int i12 = IntlSettingsFragment.PLACEHOLDER_INT;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            default:
                Function1 function118 = this.target;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
        }
    }

    /**
     * Kind 0 returns the callback's result as it is; kinds 1 and 2 and any other value cast the
     * callback's result to a fixed type.
     */
    public Object apply(Object obj) {
        // The casts check the callback's result: a result of another type throws
        // ClassCastException, and null passes and is returned as null.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.target;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return function1.invoke(obj);
            case 1:
                Function1 function12 = this.target;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                // A callback that returns a CacheEntry passes with kind 1, but the same callback
                // with kind 2 fails at the HelpSectionItems cast.
                return (CacheEntry) function12.invoke(obj);
            case 2:
                Function1 function13 = this.target;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (HelpSectionItems) function13.invoke(obj);
            // Any kind other than 0, 1 and 2, including negative kinds, requires an OnboardingData
            // result.
            default:
                Function1 function14 = this.target;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (OnboardingViewModel.OnboardingData) function14.invoke(obj);
        }
    }

    /**
     * Every kind, including kinds above 6, forwards the observed value to the callback unchanged;
     * the value may be null when the LiveData holds null.
     */
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.target;
                int i = IntlBillFragment.ZERO;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The callback's return value is discarded because Observer returns nothing.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.target;
                int i2 = IntlProfileFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.target;
                int i5 = PlanDetailsFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.target;
                int i6 = OTPFragmentV2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.target;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.target;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.target;
                int i7 = AddOnsForPromotionBottomSheetFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            default:
                Function1 function18 = this.target;
                ProductPurchaseBottomSheetDialog.Companion companion = ProductPurchaseBottomSheetDialog.Companion;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
        }
    }
}
