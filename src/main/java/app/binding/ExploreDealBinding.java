/*
 * Binds an explore-deal container and the two images and points text inside it. bind casts the
 * root, looks the three children up one by one and, on the first miss, throws a
 * NullPointerException naming that id. getContainer and getRoot return the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.alsabex.quilt.repo.model.components.ExploreDealContainer;

import pk.com.onic.R;

public final class ExploreDealBinding implements ViewBinding {
  @NonNull
  public final ExploreDealContainer rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final TextView pointsText;

  public ExploreDealBinding(@NonNull ExploreDealContainer rootView,
      @NonNull ExploreDealContainer container, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Typed access to the root: the same object as rootView, so callers need no cast.
   */
  @NonNull
  public ExploreDealContainer getContainer() {
    return rootView;
  }

  @NonNull
  public static ExploreDealBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong type throws ClassCastException rather
    // than the missing-view error.
    ExploreDealContainer container = (ExploreDealContainer) rootView;

    int id;
    missingId: {
      id = R.id.ivLoyaltyArrow;
      AppCompatImageView ivLoyaltyArrow = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivLoyaltyArrow);
      if (ivLoyaltyArrow == null) {
        break missingId;
      }

      id = R.id.ivLoyaltyImage;
      AppCompatImageView ivLoyaltyImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivLoyaltyImage);
      if (ivLoyaltyImage == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvLoyaltyPoints);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      // The ids map to fields in order: ivLoyaltyArrow becomes firstImage, ivLoyaltyImage becomes
      // secondImage and tvLoyaltyPoints becomes pointsText; the container is passed twice, as the
      // root and as the container argument.
      return new ExploreDealBinding(container, container, ivLoyaltyArrow,
          ivLoyaltyImage, tvLoyaltyPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
