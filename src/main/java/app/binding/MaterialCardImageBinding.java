/*
 * Binds a material card root holding an image, an inner card and a text; bind finds those three by
 * id in constructor order, and getRoot returns the outer card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class MaterialCardImageBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView image;

  /**
   * Found by the innerCard id and held apart from rootView; both are MaterialCardView, so callers
   * must pick the one they mean.
   */
  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final TextView text;

  public MaterialCardImageBinding(@NonNull MaterialCardView rootView, @NonNull ImageView image,
      @NonNull MaterialCardView innerCard, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.innerCard = innerCard;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardImageBinding bind(@NonNull View rootView) {
    return new MaterialCardImageBinding((MaterialCardView) rootView,
        RequiredViews.find(rootView, R.id.image),
        RequiredViews.find(rootView, R.id.innerCard),
        RequiredViews.find(rootView, R.id.text));
  }
}
