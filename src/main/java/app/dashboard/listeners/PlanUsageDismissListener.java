/*
 * Reacts to a common dialog's click by dismissing the plan usage bottom sheet, but only when the
 * listener was built with the dismiss flag set; otherwise the click does nothing here.
 */
package app.dashboard.listeners;

import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PlanUsageDismissListener implements CommonDialog.Listener {
    public final boolean shouldDismiss;
    public final PlanUsageBottomSheetFragment fragment;

    public PlanUsageDismissListener(boolean z, PlanUsageBottomSheetFragment planUsageBottomSheetFragment) {
        this.shouldDismiss = z;
        this.fragment = planUsageBottomSheetFragment;
    }

    @Override
    public final void onClick() {
        boolean z = this.shouldDismiss;
        BottomSheetDialogFragment bottomSheetFragment = this.fragment;
        PlanUsageBottomSheetFragment.Companion companion = PlanUsageBottomSheetFragment.Companion;
        Intrinsics.checkNotNullParameter(bottomSheetFragment, "this$0");
        // With shouldDismiss false the sheet stays open, so one dialog can be either closing or
        // informational depending on construction.
        if (z) {
            bottomSheetFragment.dismiss();
        }
    }
}
