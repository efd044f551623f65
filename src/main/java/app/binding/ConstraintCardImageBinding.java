/*
 * Binds a constraint-layout root holding a material card, an image and a text; bind looks up each
 * child by id and passes them in constructor order, and the image and text become fields for
 * callers to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class ConstraintCardImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ConstraintCardImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardImageBinding bind(@NonNull View rootView) {
    // A root of another type fails the cast with ClassCastException before the card, image and
    // text lookups run.
    return new ConstraintCardImageBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.card),
        RequiredViews.find(rootView, R.id.image),
        RequiredViews.find(rootView, R.id.text));
  }
}
