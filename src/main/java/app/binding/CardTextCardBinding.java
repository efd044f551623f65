/*
 * Holds two MaterialCardViews and a TextView from one layout, with the first card serving as the
 * root; it is built only through its constructor, so callers must find these views themselves and
 * pass them in card, text, card order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class CardTextCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView textView;

  public CardTextCardBinding(@NonNull MaterialCardView firstCard, @NonNull TextView textView,
      @NonNull MaterialCardView secondCard) {
    this.firstCard = firstCard;
    this.textView = textView;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return firstCard;
  }
}
