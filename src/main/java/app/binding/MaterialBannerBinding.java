/*
 * Binds a material card used as a banner together with its image. bind treats the root itself as
 * the card and looks up bannerImage under it. If the image is absent, it throws
 * NullPointerException with the id's name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import pk.com.onic.R;

public final class MaterialBannerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * When built by bind this is the same object as rootView, since both arguments come from one
   * cast.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView bannerImage;

  public MaterialBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.card = card;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static MaterialBannerBinding bind(@NonNull View rootView) {
    MaterialCardView card = (MaterialCardView) rootView;

    ImageView bannerImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bannerImage);
    if (bannerImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bannerImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MaterialBannerBinding(card, card, bannerImage);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
