/*
 * Binds a ConstraintLayout root holding a MaterialCardView, a nested ConstraintLayout and an
 * ImageView. bind casts the root and resolves the card, the nested layout and the image by id in
 * that order, matching the constructor; the nested layout and the image are kept as fields, and
 * getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class ConstraintNestedImageBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout nestedLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  public ConstraintNestedImageBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull MaterialCardView materialCardView,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout icon,
      @NonNull ImageView imageView) {
    this.root = root;
    // The inner layout found under the id icon becomes nestedLayout.
    this.nestedLayout = icon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintNestedImageBinding bind(@NonNull View rootView) {
    return new ConstraintNestedImageBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.materialCardView),
        RequiredViews.find(rootView, R.id.icon),
        RequiredViews.find(rootView, R.id.imageView));
  }
}
