/*
 * Wraps a FrameLayout root with two TextViews; bind casts the root and resolves firstText and
 * secondText by id, in the constructor's order, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class FrameTextsBinding implements ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView secondText;

  public FrameTextsBinding(@NonNull FrameLayout root, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrameTextsBinding bind(@NonNull View rootView) {
    // Both children are TextViews, so reversing these two lookups would swap the fields without
    // any error; a root that is not a FrameLayout throws ClassCastException.
    return new FrameTextsBinding((FrameLayout) rootView,
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText));
  }
}
