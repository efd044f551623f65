/*
 * Binds a ConstraintLayout root with two ImageViews and a TextView. bind casts the root and
 * resolves imageView, secondImage and textView by id, in the same order the constructor takes
 * them, and getRoot returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintTwoImagesTextBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView textView;

  public ConstraintTwoImagesTextBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull ImageView secondImage,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.secondImage = secondImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTwoImagesTextBinding bind(@NonNull View rootView) {
    // Swapping the two image lookups here would silently swap imageView and secondImage, since
    // both share the ImageView type; a wrong root type throws ClassCastException.
    return new ConstraintTwoImagesTextBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.secondImage),
        RequiredViews.find(rootView, R.id.textView));
  }
}
