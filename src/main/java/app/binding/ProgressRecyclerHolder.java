/*
 * Holds a progress bar and a recycler view for either of two root layouts, a constraint layout or
 * a material card. Each constructor sets variant to match its root type, and getRoot uses that
 * variant to cast the shared Object field back to the right view class.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProgressRecyclerHolder implements ViewBinding {
  /**
   * 0 when built with a ConstraintLayout root and 1 with a MaterialCardView root; only the
   * constructors set it.
   */
  public final int variant;

  @NonNull
  public final Object rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public ProgressRecyclerHolder(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ViewStub firstStub, @NonNull ViewStub secondStub) {
    this.variant = 0;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        // Any non-zero variant is treated as the card form.
        return (MaterialCardView) rootView;
    }
  }

  public ProgressRecyclerHolder(@NonNull MaterialCardView rootView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }
}
