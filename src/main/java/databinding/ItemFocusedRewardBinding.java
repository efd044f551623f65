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
 * View binding for item_focused_reward, the header chip of the focused rewards.
 */
public final class ItemFocusedRewardBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final Chip chipFocusedRewards;

  private ItemFocusedRewardBinding(View root) {
    rootView = (FrameLayout) root;
    // A layout root that is not a FrameLayout has already thrown ClassCastException on the line
    // above.
    chipFocusedRewards = RequiredViews.find(root, R.id.chipFocusedRewards);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding and repeats the lookup.
   */
  public static ItemFocusedRewardBinding bind(View rootView) {
    return new ItemFocusedRewardBinding(rootView);
  }
}
