/*
 * Keeps the nav-right tile's relative layout, title, subtitle, label, logo and arrow, each found
 * by id once when bind wraps an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_nav_right; tvLabel sits directly in the ConstraintLayout root.
 */
public final class NavRightTileBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final RelativeLayout relativeLayout;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvLabel;
  public final ImageView ivLogo;
  public final ImageView ivNavArrow;

  private NavRightTileBinding(View root) {
    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    rootView = (ConstraintLayout) root;
    relativeLayout = RequiredViews.find(root, R.id.relativeLayout);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    tvLabel = RequiredViews.find(root, R.id.tvLabel);
    ivLogo = RequiredViews.find(root, R.id.ivLogo);
    ivNavArrow = RequiredViews.find(root, R.id.ivNavArrow);
  }

  /**
   * Returns the root that was cast in the constructor.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a fresh binding and repeats all six lookups.
   */
  public static NavRightTileBinding bind(View rootView) {
    return new NavRightTileBinding(rootView);
  }
}
