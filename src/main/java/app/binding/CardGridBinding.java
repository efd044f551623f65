/*
 * Wraps a card layout whose root is a MaterialCardView holding a GridLayout: bind casts the root
 * and looks up the grid by its id, and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final android.widget.GridLayout grid;

  @NonNull
  public final com.google.android.material.card.MaterialCardView rootView;

  public CardGridBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull android.widget.GridLayout grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGridBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException when the passed view is not a MaterialCardView.
    return new CardGridBinding((com.google.android.material.card.MaterialCardView) rootView,
        RequiredViews.find(rootView, R.id.grid));
  }
}
