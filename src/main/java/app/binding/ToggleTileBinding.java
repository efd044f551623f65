/*
 * Binds a toggle tile: a title, a subtitle, a warning line and a switch. bind runs four
 * RequiredViews.find lookups against the root, and any missing one throws a NullPointerException
 * naming the ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_toggle_right.
 */
public final class ToggleTileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvWarning;
  public final SwitchMaterial swToggle;

  private ToggleTileBinding(View root) {
    // A root that is not a LinearLayout fails this cast.
    rootView = (LinearLayout) root;
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    tvWarning = RequiredViews.find(root, R.id.tvWarning);
    swToggle = RequiredViews.find(root, R.id.swToggle);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a new binding on each call.
   */
  public static ToggleTileBinding bind(View rootView) {
    return new ToggleTileBinding(rootView);
  }
}
