/*
 * Wraps a ConstraintLayout root with a single Button child; bind casts the root and looks the
 * button up by id, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintButtonBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintButtonBinding(@NonNull ConstraintLayout root, @NonNull Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    // Passing a view that is not a ConstraintLayout throws ClassCastException at this cast.
    return new ConstraintButtonBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.button));
  }
}
