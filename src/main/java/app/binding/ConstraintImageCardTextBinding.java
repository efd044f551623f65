/*
 * Binds a ConstraintLayout with an image, a MaterialCardView and a text. bind casts the root and
 * fetches the three children by id in image, card, text order, the same order the constructor
 * expects; the instance exposes the image and the text, and getRoot returns the layout.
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

public final class ConstraintImageCardTextBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public ConstraintImageCardTextBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull MaterialCardView materialCardView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintImageCardTextBinding bind(@NonNull View rootView) {
    // A wrong root type fails here with ClassCastException.
    return new ConstraintImageCardTextBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.materialCardView),
        RequiredViews.find(rootView, R.id.textView));
  }
}
