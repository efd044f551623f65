/*
 * Binds a banner made of a card, an icon and a description text, keeping its views in untyped
 * fields so one class can serve roots of different layout types. bind finds the three children,
 * reports the first missing one by resource name, and builds a variant-2 binding, while getRoot
 * picks the root's cast from the variant number.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pk.com.onic.R;

// Shared by several layouts; the variant decides how the root view is cast.
public final class LoyaltyBannerBinding implements ViewBinding {
  /**
   * Stores the views exactly as given; the caller's variant later decides how getRoot casts
   * rootView.
   */
  public LoyaltyBannerBinding(ViewGroup rootView, View primaryView, View secondaryView,
      View tertiaryView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
  }

  @NonNull
  public static LoyaltyBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and leaves the labelled block, so only the first missing
    // view is reported, checked in card, icon, description order.
    missingId: {
      MaterialCardView cardViewLoyaltyBanner = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cardViewLoyaltyBanner);
      if (cardViewLoyaltyBanner == null) {
        id = R.id.cardViewLoyaltyBanner;
        break missingId;
      }

      ImageView ivLoyaltyBannerIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivLoyaltyBannerIcon);
      if (ivLoyaltyBannerIcon == null) {
        id = R.id.ivLoyaltyBannerIcon;
        break missingId;
      }

      TextView tvLoyaltyBannerDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvLoyaltyBannerDescription);
      if (tvLoyaltyBannerDescription == null) {
        id = R.id.tvLoyaltyBannerDescription;
        break missingId;
      }

      return new LoyaltyBannerBinding((ConstraintLayout) rootView, cardViewLoyaltyBanner,
          ivLoyaltyBannerIcon, tvLoyaltyBannerDescription);
    }
    // Reached only after a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public LoyaltyBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewLoyaltyBanner, @NonNull ImageView ivLoyaltyBannerIcon,
      @NonNull TextView tvLoyaltyBannerDescription) {
    // The description goes to secondaryView and the icon to tertiaryView, which differs from the
    // parameter order.
    this.variant = 2;
    this.rootView = rootView;
    this.primaryView = cardViewLoyaltyBanner;
    this.tertiaryView = ivLoyaltyBannerIcon;
    this.secondaryView = tvLoyaltyBannerDescription;
  }

  public final int variant;

  public final Object rootView;

  public final Object primaryView;

  public final Object secondaryView;

  public final Object tertiaryView;

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 expects a LinearLayout root; every other value, including the 2 set by bind, goes
    // through getConstraintRoot.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      case 1:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

  /**
   * Casts to ConstraintLayout for any variant, so it throws ClassCastException when rootView is
   * some other layout type.
   */
  public ConstraintLayout getConstraintRoot() {
    switch (variant) {
      case 1:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }
}
