/*
 * Keeps a ConstraintLayout root and the CircleImageView inside it; it is created only through the
 * constructor, and getRoot returns the layout that was passed as root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsabex.commonui.views.CircleImageView;

public final class ConstraintCircleImageBinding implements ViewBinding {
  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintCircleImageBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImage) {
    this.root = root;
    this.circleImage = circleImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
