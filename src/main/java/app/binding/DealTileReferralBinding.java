/*
 * Exposes the referral tile's title, subtitle, referral label, code text and copy button, all
 * found once by id when bind wraps an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_deal_tile_referral.
 */
public final class DealTileReferralBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView title;
  public final TextView subTitle;
  public final TextView referralTitle;
  public final TextView referralCode;
  public final ImageView ivCopyButton;

  private DealTileReferralBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here.
    rootView = (LinearLayout) root;
    title = RequiredViews.find(root, R.id.title);
    subTitle = RequiredViews.find(root, R.id.subTitle);
    referralTitle = RequiredViews.find(root, R.id.referralTitle);
    referralCode = RequiredViews.find(root, R.id.referralCode);
    ivCopyButton = RequiredViews.find(root, R.id.ivCopyButton);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call creates a new binding and runs all five lookups again.
   */
  public static DealTileReferralBinding bind(View rootView) {
    return new DealTileReferralBinding(rootView);
  }
}
