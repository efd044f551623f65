/*
 * Binds a ConstraintLayout containing a MaterialCardView and a TextView. bind casts the root and
 * fetches the card and then the text by their ids, matching the constructor's parameter order, and
 * getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class ConstraintCardTextBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public ConstraintCardTextBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView card, @NonNull TextView textView) {
    this.root = root;
    this.card = card;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintCardTextBinding bind(@NonNull View rootView) {
    // A root of any other layout type throws ClassCastException here.
    return new ConstraintCardTextBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.card),
        RequiredViews.find(rootView, R.id.textView));
  }
}
