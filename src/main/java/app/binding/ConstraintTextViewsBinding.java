/*
 * Wraps a ConstraintLayout root with a TextView and two plain Views. bind casts the root and
 * resolves textView, firstView and secondView by id in the constructor's order, and getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintTextViewsBinding implements ViewBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintTextViewsBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
      @NonNull View firstView, @NonNull View secondView) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTextViewsBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ConstraintTextViewsBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.textView),
        RequiredViews.find(rootView, R.id.firstView),
        RequiredViews.find(rootView, R.id.secondView));
  }
}
