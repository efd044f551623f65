/*
 * Keeps the shop tile's icon and texts after bind wraps an inflated root. The price pill is an
 * included layout, so its view is looked up here and handed to CardImageTextsBinding.bind, which
 * makes pillLayout a nested binding rather than a plain view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_addon_shop_tile; pillLayout is the included price pill.
 */
public final class AddonShopBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvDetail;
  public final TextView tvPoints;
  public final CardImageTextsBinding pillLayout;

  private AddonShopBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException at this cast.
    rootView = (LinearLayout) root;
    ivIcon = RequiredViews.find(root, R.id.ivIcon);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvDetail = RequiredViews.find(root, R.id.tvDetail);
    tvPoints = RequiredViews.find(root, R.id.tvPoints);
    pillLayout = CardImageTextsBinding.bind(RequiredViews.find(root, R.id.pillLayout));
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AddonShopBinding bind(View rootView) {
    return new AddonShopBinding(rootView);
  }
}
