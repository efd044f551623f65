/*
 * Binds a FrameLayout root that contains a ConstraintLayout, an ImageView and a TextView. bind
 * casts the root and resolves the three children by id in the constructor's order, and getRoot
 * returns the outer frame rather than the inner ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class FrameConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView textView;

  public FrameConstraintImageTextBinding(@NonNull FrameLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrameConstraintImageTextBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException; the inner layout is found by its
    // id, not taken as the root.
    return new FrameConstraintImageTextBinding((FrameLayout) rootView,
        RequiredViews.find(rootView, R.id.constraintLayout),
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.textView));
  }
}
