/*
 * Reacts to a fragment result for one of two screens, chosen by kind at construction. Kind 0
 * treats target as the plan usage bottom sheet and argument as its root view: it records a
 * "user-plan-details" event and shows the loading indicator. Any other kind treats target as the
 * subscription detail fragment and argument as an OTT subscription action, reloading that
 * subscription and redrawing its page widgets.
 */
package app.dashboard.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentResultListener;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.alsabex.selfcare.v2.quiltV2.view.SubscriptionDetailFragment;
import kotlin.jvm.internal.Intrinsics;

import pk.com.onic.R;

public final class SheetResultListener implements FragmentResultListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * kind must match the types passed in, because the casts in onFragmentResult follow kind, not
     * the objects' actual classes.
     */
    public SheetResultListener(DialogFragment dialogFragment, Object obj, int i) {
        this.kind = i;
        this.target = dialogFragment;
        this.argument = obj;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                PlanUsageBottomSheetFragment planUsageBottomSheetFragment = (PlanUsageBottomSheetFragment) this.target;
                View view = (View) this.argument;
                Intrinsics.checkNotNullParameter(planUsageBottomSheetFragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                // The result key and bundle are unused but must be non-null, or the checks throw.
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                planUsageBottomSheetFragment.getQuiltViewModel().trackEvent("user-plan-details", true);
                View findViewById = view.findViewById(R.id.loading);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<ProgressBar>(R.id.loading)");
                // 0 is View.VISIBLE, so the loading view appears; nothing here hides it again.
                findViewById.setVisibility(0);
                return;
            default:
                SubscriptionDetailFragment subscriptionDetailFragment = (SubscriptionDetailFragment) this.target;
                Action.OTTSubscriptionAction ottSubscriptionAction = (Action.OTTSubscriptionAction) this.argument;
                int i = SubscriptionDetailFragment.defaultValue;
                Intrinsics.checkNotNullParameter(subscriptionDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(ottSubscriptionAction, "$subData");
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // Loading runs before rendering, in that order, for the same action captured at
                // construction.
                subscriptionDetailFragment.loadSubscription(ottSubscriptionAction);
                subscriptionDetailFragment.renderPageWidgets();
                return;
        }
    }
}
