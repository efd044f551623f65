/*
 * Holds a plan card's views as passed to the public constructor, including a nested
 * ExploreDealBinding. No lookups happen here, so the caller decides which view fills which field.
 * The root is a ConstraintLayout, while planCardContainer is a separate MaterialCardView field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import app.binding.ExploreDealBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for quilt_comp_tile_plan_card; the adapter looks the views up and passes them in.
 */
public final class TilePlanCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialCardView addonLabel;
  public final TextView addonLabelText;
  /**
   * Typed as a plain View, so only View members are available without a cast.
   */
  public final View imageView2;
  /**
   * A nested binding object rather than a view.
   */
  public final ExploreDealBinding includeExploreDealsContainer;
  public final ImageView ivLogo;
  public final ImageView ivNavArrow;
  /**
   * An AppCompatImageView, unlike the plain ImageView fields, so AppCompat image and tint APIs are
   * available without a cast.
   */
  public final AppCompatImageView ivPromotionalText;
  /**
   * These are ConstraintLayout Groups: visibility set on a Group applies to every view that the
   * Group references.
   */
  public final Group layoutGroupSingleDuration;
  public final Group layoutGroupSinglePromotion;
  public final ImageView planBanner;
  public final MaterialCardView planCardContainer;
  public final ConstraintLayout priceContainer;
  public final ConstraintLayout tagContainer;
  public final TextView tvBenefits;
  public final TextView tvDiscountedPrice;
  public final TextView tvLabel;
  public final TextView tvLongTermValidity;
  public final TextView tvPrice;
  public final TextView tvPromotionalTextTitle;

  /**
   * Twenty parameters, six of them TextViews, are matched by position only. Swapping two arguments
   * of the same type still compiles, and nothing is checked for null.
   */
  public TilePlanCardBinding(ConstraintLayout rootView, MaterialCardView addonLabel, TextView addonLabelText, View imageView2, ExploreDealBinding includeExploreDealsContainer, ImageView ivLogo, ImageView ivNavArrow, AppCompatImageView ivPromotionalText, Group layoutGroupSingleDuration, Group layoutGroupSinglePromotion, ImageView planBanner, MaterialCardView planCardContainer, ConstraintLayout priceContainer, ConstraintLayout tagContainer, TextView tvBenefits, TextView tvDiscountedPrice, TextView tvLabel, TextView tvLongTermValidity, TextView tvPrice, TextView tvPromotionalTextTitle) {
    this.rootView = rootView;
    this.addonLabel = addonLabel;
    this.addonLabelText = addonLabelText;
    this.imageView2 = imageView2;
    this.includeExploreDealsContainer = includeExploreDealsContainer;
    this.ivLogo = ivLogo;
    this.ivNavArrow = ivNavArrow;
    this.ivPromotionalText = ivPromotionalText;
    this.layoutGroupSingleDuration = layoutGroupSingleDuration;
    this.layoutGroupSinglePromotion = layoutGroupSinglePromotion;
    this.planBanner = planBanner;
    this.planCardContainer = planCardContainer;
    this.priceContainer = priceContainer;
    this.tagContainer = tagContainer;
    this.tvBenefits = tvBenefits;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvLabel = tvLabel;
    this.tvLongTermValidity = tvLongTermValidity;
    this.tvPrice = tvPrice;
    this.tvPromotionalTextTitle = tvPromotionalTextTitle;
  }

  @Override
  public View getRoot() {
    // Returns the ConstraintLayout root, not planCardContainer.
    return rootView;
  }
}
