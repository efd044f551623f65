/*
 * Binds a constraint-layout root with two text views and an image; bind finds firstText, image and
 * secondText by id, in that order, and passes them straight to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintTextImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView secondText;

  public ConstraintTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstText, @NonNull ImageView image, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextImageBinding bind(@NonNull View rootView) {
    // The argument order must match the constructor's text, image, text; since two of the three
    // are TextViews, exchanging the two text ids would still compile but put each text in the
    // other's field.
    return new ConstraintTextImageBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.image),
        RequiredViews.find(rootView, R.id.secondText));
  }
}
