/*
 * Binds a profile tile: a profile picture, a camera icon, a name, a subtitle and a navigation
 * arrow. Each is required; RequiredViews.find throws on the first one the layout lacks and names
 * its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_telco_profile.
 */
public final class TelcoProfileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivProfilePic;
  public final ImageView ivCamIcon;
  public final TextView tvName;
  public final TextView tvSubtitle;
  public final ImageView ivNavArrow;

  private TelcoProfileBinding(View root) {
    // The cast requires a LinearLayout root and runs before the lookups.
    rootView = (LinearLayout) root;
    ivProfilePic = RequiredViews.find(root, R.id.ivProfilePic);
    ivCamIcon = RequiredViews.find(root, R.id.ivCamIcon);
    tvName = RequiredViews.find(root, R.id.tvName);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    ivNavArrow = RequiredViews.find(root, R.id.ivNavArrow);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a new binding; all five lookups repeat on every call.
   */
  public static TelcoProfileBinding bind(View rootView) {
    return new TelcoProfileBinding(rootView);
  }
}
