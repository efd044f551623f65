/*
 * Binds a material card root holding two more cards and a recycler list; bind looks up firstCard,
 * secondCard and recyclerList by id in constructor order, and getRoot returns the outer card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class TripleCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final RecyclerView recyclerList;

  public TripleCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard,
      @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleCardBinding bind(@NonNull View rootView) {
    // The two inner cards share a type, so their ids must stay in this order to land in the
    // matching fields.
    return new TripleCardBinding((MaterialCardView) rootView,
        RequiredViews.find(rootView, R.id.firstCard),
        RequiredViews.find(rootView, R.id.secondCard),
        RequiredViews.find(rootView, R.id.recyclerList));
  }
}
