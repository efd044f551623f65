/*
 * Bundles a plan usage bottom sheet with a subscription cut-off so both can serve together as a
 * listener for the cut-off time dialog.
 */
package app.dashboard.listeners;

import com.alsabex.api.model.subscription.SubscriptionCutOff;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;

import app.dialog2.CutOffTimeDialogFragment;

public final class PlanUsageCallback implements CutOffTimeDialogFragment.CutOffDialogListener {
    public final PlanUsageBottomSheetFragment fragment;
    public final SubscriptionCutOff cutOff;

    /**
     * Stores both values as given, without null checks.
     */
    public PlanUsageCallback(PlanUsageBottomSheetFragment planUsageBottomSheetFragment, SubscriptionCutOff subscriptionCutOff) {
        this.fragment = planUsageBottomSheetFragment;
        this.cutOff = subscriptionCutOff;
    }
}
