/*
 * Holds a ConstraintLayout root with a MaterialCardView, a RecyclerView and a TextView. It is
 * built only through the constructor, which takes the views in root, card, list, text order, so
 * callers must locate the children themselves before constructing it; getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ConstraintCardRecyclerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  public ConstraintCardRecyclerBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView card, @NonNull RecyclerView recycler, @NonNull TextView textView) {
    this.root = root;
    this.card = card;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
