/*
 * Wraps a ConstraintLayout root with an ImageView and a TextView; bind casts the root, resolves
 * the image and then the text by their ids, and hands them to the constructor, while getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintImageLabelBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public ConstraintImageLabelBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintImageLabelBinding bind(@NonNull View rootView) {
    // The root must really be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ConstraintImageLabelBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.imageView),
        RequiredViews.find(rootView, R.id.textView));
  }
}
