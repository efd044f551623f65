/*
 * Holds a constraint layout, two further views and a variant number, and serves the layout as the
 * binding root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintLayoutHolder implements ViewBinding {
  public final int variant;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Object firstView;

  @NonNull
  public final Object secondView;

  public ConstraintLayoutHolder(@NonNull ConstraintLayout layout, @NonNull View firstView,
      @NonNull View secondView, int variant) {
    this.variant = variant;
    this.layout = layout;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Both branches delegate to getLayout, so any variant value, including ones other than 0,
    // yields the same layout.
    switch (variant) {
      case 0:
        return getLayout();
      default:
        return getLayout();
    }
  }

  @NonNull
  public ConstraintLayout getLayout() {
    // Every variant returns the stored layout field, which the constructor requires to be
    // non-null.
    switch (variant) {
      case 0:
        return layout;
      default:
        return layout;
    }
  }
}
