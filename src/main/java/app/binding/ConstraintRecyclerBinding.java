/*
 * Exposes a recycler list and two text views under a constraint-layout root; there is no factory
 * here, so a caller must find the guideline, list and texts and pass them to the constructor in
 * that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list whose adapter and layout manager callers set; this binding only holds the reference
   * and configures nothing.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ConstraintRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline item, @NonNull RecyclerView recyclerList, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
