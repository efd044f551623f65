/*
 * Wraps a FrameLayout root with one Button; bind casts the root and resolves the button by its id,
 * and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class FrameButtonBinding implements ViewBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout root;

  public FrameButtonBinding(@NonNull FrameLayout root, @NonNull Button button) {
    this.root = root;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrameButtonBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a FrameLayout.
    return new FrameButtonBinding((FrameLayout) rootView,
        RequiredViews.find(rootView, R.id.button));
  }
}
