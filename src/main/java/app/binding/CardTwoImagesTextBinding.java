/*
 * Binds a MaterialCardView item holding two images and a label. bind casts the root and fetches
 * the children by id, and the constructor keeps the two image views and stores the label view
 * under the field textView; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class CardTwoImagesTextBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView textView;

  public CardTwoImagesTextBinding(@NonNull MaterialCardView root,
      @NonNull ImageView imageView, @NonNull ImageView secondImage,
      @NonNull MaterialCardView secondIcon, @NonNull TextView label) {
    this.root = root;
    this.imageView = imageView;
    this.secondImage = secondImage;
    // The label parameter is exposed as textView, so callers read the label through that field
    // name.
    this.textView = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CardTwoImagesTextBinding bind(@NonNull View rootView) {
    // Casting a root that is not a MaterialCardView throws ClassCastException.
    return new CardTwoImagesTextBinding((MaterialCardView) rootView,
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.secondImage),
        RequiredViews.find(rootView, R.id.secondIcon),
        RequiredViews.find(rootView, R.id.label));
  }
}
