/*
 * Dialog click listener that makes a click act as a back press on the activity hosting the rewards
 * detail fragment.
 */
package app.listeners2;

import com.alsabex.selfcare.v2.dashboard.reward.RewardsDetailFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;

public final class RewardsDialogListener implements CommonDialog.ClickListener {

    public final RewardsDetailFragment fragment;

    public RewardsDialogListener(RewardsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick() {
        // Goes through the OnBackPressedDispatcher, so enabled back callbacks handle it first;
        // requireActivity throws IllegalStateException if the fragment is detached.
        this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

}
