/*
 * Gives direct access to the image and text views under a constraint-layout root: bind finds both
 * by id, and getRoot hands back the root it was given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ConstraintImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintImageTextBinding bind(@NonNull View rootView) {
    // The root is cast before either lookup, so passing a different layout type throws
    // ClassCastException without touching the children.
    return new ConstraintImageTextBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.image),
        RequiredViews.find(rootView, R.id.text));
  }
}
