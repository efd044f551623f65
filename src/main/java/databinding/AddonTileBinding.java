/*
 * Holds the views of one add-on tile, found once by id under the given root and kept in public
 * final fields. bind wraps a view that was inflated elsewhere, and each call builds a new binding
 * and repeats every lookup.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_addon_tile.
 */
public final class AddonTileBinding implements ViewBinding {
  /**
   * Public and typed as LinearLayout, so callers get the concrete root without a cast.
   */
  public final LinearLayout rootView;
  public final MaterialCardView tagBackground;
  public final TextView tvTagLabel;
  public final ImageView addonCtaImage;
  public final LinearLayout priceLayout;
  public final TextView addonTitle;
  public final TextView tvValidity;
  public final TextView tvBenefits;
  public final LinearLayout addonPromoLabel;
  public final ImageView addonSecDescriptionImage;
  public final TextView addonSecDescription;
  public final LinearLayout llTag;
  public final TextView addonSubtitle;
  public final TextView addonDiscount;
  public final TextView tvActiveFrom;
  public final TextView addOnLoyaltyPoints;

  private AddonTileBinding(View root) {
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    rootView = (LinearLayout) root;
    // Each result is assigned to its typed field without a cast, so find returns the type that the
    // field asks for.
    tagBackground = RequiredViews.find(root, R.id.tagBackground);
    tvTagLabel = RequiredViews.find(root, R.id.tvTagLabel);
    addonCtaImage = RequiredViews.find(root, R.id.addonCtaImage);
    priceLayout = RequiredViews.find(root, R.id.priceLayout);
    addonTitle = RequiredViews.find(root, R.id.addonTitle);
    tvValidity = RequiredViews.find(root, R.id.tvValidity);
    tvBenefits = RequiredViews.find(root, R.id.tvBenefits);
    addonPromoLabel = RequiredViews.find(root, R.id.addonPromoLabel);
    addonSecDescriptionImage = RequiredViews.find(root, R.id.addonSecDescriptionImage);
    addonSecDescription = RequiredViews.find(root, R.id.addonSecDescription);
    llTag = RequiredViews.find(root, R.id.llTag);
    addonSubtitle = RequiredViews.find(root, R.id.addonSubtitle);
    addonDiscount = RequiredViews.find(root, R.id.addonDiscount);
    tvActiveFrom = RequiredViews.find(root, R.id.tvActiveFrom);
    addOnLoyaltyPoints = RequiredViews.find(root, R.id.addOnLoyaltyPoints);
  }

  @Override
  public View getRoot() {
    // Returns the same root every time, typed only as View.
    return rootView;
  }

  public static AddonTileBinding bind(View rootView) {
    return new AddonTileBinding(rootView);
  }
}
