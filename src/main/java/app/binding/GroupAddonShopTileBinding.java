/*
 * Keeps the group add-on tile's icon, title, detail text, navigate label and navigate icon, each
 * resolved once by id when bind wraps an inflated root, so later access needs no lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_group_addon_shop_tile.
 */
public final class GroupAddonShopTileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvDetail;
  public final TextView tvNavigate;
  public final ImageView ivNavigateIcon;

  private GroupAddonShopTileBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here.
    rootView = (LinearLayout) root;
    ivIcon = RequiredViews.find(root, R.id.ivIcon);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvDetail = RequiredViews.find(root, R.id.tvDetail);
    tvNavigate = RequiredViews.find(root, R.id.tvNavigate);
    ivNavigateIcon = RequiredViews.find(root, R.id.ivNavigateIcon);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding and repeats the lookups.
   */
  public static GroupAddonShopTileBinding bind(View rootView) {
    return new GroupAddonShopTileBinding(rootView);
  }
}
