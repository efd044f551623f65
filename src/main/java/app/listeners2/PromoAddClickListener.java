package app.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alsabex.selfcare.v2.dashboard.reward.AddRewardBottomSheet;
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment;

/**
 * Opens the add-promo-code sheet over the rewards screen; does nothing once the fragment has left
 * its activity.
 */
public final class PromoAddClickListener implements View.OnClickListener {
    public final RewardFragment fragment;

    public PromoAddClickListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            new AddRewardBottomSheet().show(activity.getSupportFragmentManager(), "AddRewardBottomSheet");
        }
    }
}
