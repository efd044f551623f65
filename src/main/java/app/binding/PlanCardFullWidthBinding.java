/*
 * Binds one full-width plan card layout. The private constructor looks up each required child by
 * ID through RequiredViews.find, and the static bind is the only way in. Lookups run in field
 * order, so the first missing ID throws a NullPointerException naming it and no binding is
 * returned. The explore-deal row is wrapped by ExploreDealBinding.bind once it is found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_plan_card_full_width; includeExploreDealsContainer is the included explore-deal row.
 */
public final class PlanCardFullWidthBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ImageView planBanner;
  public final LinearLayoutCompat linearLayoutCompat;
  public final TextView tvTagTitle;
  public final MaterialCardView planCardContainer;
  public final TextView tvPrice;
  public final TextView tvDiscountedPrice;
  public final TextView tvValidity;
  public final TextView tvBenefits;
  public final ExploreDealBinding includeExploreDealsContainer;
  public final RecyclerView rvGroupProducts;
  public final RecyclerView rvFeature;
  public final TextView tvPromotionalText;
  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references at
   * once.
   */
  public final Group layoutGroupSingleDuration;

  private PlanCardFullWidthBinding(View root) {
    // The cast assumes the given view is the layout's root; any other root type throws
    // ClassCastException before any lookup runs.
    rootView = (ConstraintLayout) root;
    planBanner = RequiredViews.find(root, R.id.planBanner);
    linearLayoutCompat = RequiredViews.find(root, R.id.linearLayoutCompat);
    tvTagTitle = RequiredViews.find(root, R.id.tvTagTitle);
    planCardContainer = RequiredViews.find(root, R.id.planCardContainer);
    tvPrice = RequiredViews.find(root, R.id.tvPrice);
    tvDiscountedPrice = RequiredViews.find(root, R.id.tvDiscountedPrice);
    tvValidity = RequiredViews.find(root, R.id.tvValidity);
    tvBenefits = RequiredViews.find(root, R.id.tvBenefits);
    // The included row is found under the card root first, and only that row is handed to
    // ExploreDealBinding.bind, which builds the nested binding this field holds.
    includeExploreDealsContainer = ExploreDealBinding.bind(RequiredViews.find(root, R.id.includeExploreDealsContainer));
    rvGroupProducts = RequiredViews.find(root, R.id.rvGroupProducts);
    rvFeature = RequiredViews.find(root, R.id.rvFeature);
    tvPromotionalText = RequiredViews.find(root, R.id.tvPromotionalText);
    layoutGroupSingleDuration = RequiredViews.find(root, R.id.layoutGroupSingleDuration);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call does all thirteen lookups afresh and returns a new binding; nothing is cached.
   */
  public static PlanCardFullWidthBinding bind(View rootView) {
    return new PlanCardFullWidthBinding(rootView);
  }
}
