/*
 * Gives typed access to a CardView-rooted item with one image and two texts. bind casts the
 * supplied root to CardView and resolves imageView, firstText and secondText by their ids, in that
 * order, then passes them to the constructor; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class CardImageTextsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondText;

  public CardImageTextsBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.imageView = imageView;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardImageTextsBinding bind(@NonNull View rootView) {
    // Argument order must match the constructor, image first and then the two texts; a root that
    // is not a CardView throws ClassCastException.
    return new CardImageTextsBinding((CardView) rootView,
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText));
  }
}
