/*
 * Binds a FrameLayout root and its one Chip, with the root cast and the chip lookup done once in
 * the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.chip.Chip;
import pk.com.onic.R;

/**
 * View binding for item_other_reward, the header chip of the other rewards.
 */
public final class ItemOtherRewardBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final Chip chipOtherReward;

  private ItemOtherRewardBinding(View root) {
    rootView = (FrameLayout) root;
    // A layout root that is not a FrameLayout has already thrown ClassCastException on the line
    // above.
    chipOtherReward = RequiredViews.find(root, R.id.chipOtherReward);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding and repeats the lookup.
   */
  public static ItemOtherRewardBinding bind(View rootView) {
    return new ItemOtherRewardBinding(rootView);
  }
}
