/*
 * Wraps a layout whose root is itself the ImageView, so image and the root are the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout that is one image view.
 */
public final class ImageBinding implements ViewBinding {
  public final ImageView image;

  private ImageBinding(ImageView image) {
    this.image = image;
  }

  @Override
  public View getRoot() {
    return image;
  }

  public static ImageBinding bind(View rootView) {
    // Any root that is not an ImageView throws ClassCastException here.
    return new ImageBinding((ImageView) rootView);
  }
}
