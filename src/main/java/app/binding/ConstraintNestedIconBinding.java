/*
 * Wraps a ConstraintLayout root with a nested ConstraintLayout and an ImageView; bind casts the
 * root and fetches the nested layout and then the image by id, and getRoot returns the outer
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintNestedIconBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout nestedLayout;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintNestedIconBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout icon, @NonNull ImageView imageView) {
    this.root = root;
    // The inner layout, looked up under the id icon, is stored as nestedLayout.
    this.nestedLayout = icon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintNestedIconBinding bind(@NonNull View rootView) {
    return new ConstraintNestedIconBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.icon),
        RequiredViews.find(rootView, R.id.imageView));
  }
}
