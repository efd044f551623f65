/*
 * Keeps the deal tile's nine child views after bind wraps an inflated root, so label, logo,
 * call-to-action image, title, validity, subtitle, discount and loyalty points can be set without
 * further lookups. addonLabel is a MaterialCardView rather than a text view; the label's words go
 * into addonLabelText.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_deal_tile.
 */
public final class DealTileBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialCardView addonLabel;
  public final TextView addonLabelText;
  public final ImageView ivLogoImage;
  public final ImageView addonCtaImage;
  public final TextView addonTitle;
  public final TextView tvValidity;
  public final TextView addonSubtitle;
  public final TextView addonDiscount;
  public final TextView addOnLoyaltyPoints;

  private DealTileBinding(View root) {
    // The layout root must be a LinearLayout or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    addonLabel = RequiredViews.find(root, R.id.addonLabel);
    addonLabelText = RequiredViews.find(root, R.id.addonLabelText);
    ivLogoImage = RequiredViews.find(root, R.id.ivLogoImage);
    addonCtaImage = RequiredViews.find(root, R.id.addonCtaImage);
    addonTitle = RequiredViews.find(root, R.id.addonTitle);
    tvValidity = RequiredViews.find(root, R.id.tvValidity);
    addonSubtitle = RequiredViews.find(root, R.id.addonSubtitle);
    addonDiscount = RequiredViews.find(root, R.id.addonDiscount);
    addOnLoyaltyPoints = RequiredViews.find(root, R.id.addOnLoyaltyPoints);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a fresh binding and repeats every lookup, so bind once per inflated view and
   * keep the result.
   */
  public static DealTileBinding bind(View rootView) {
    return new DealTileBinding(rootView);
  }
}
