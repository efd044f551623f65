/*
 * Binds a ConstraintLayout that contains a LinearLayout and a TextView. bind casts the root and
 * resolves the LinearLayout and the text by id, in the constructor's order, and getRoot returns
 * the outer ConstraintLayout rather than the inner LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintLinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  public ConstraintLinearTextBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintLinearTextBinding bind(@NonNull View rootView) {
    // Any root other than a ConstraintLayout throws ClassCastException.
    return new ConstraintLinearTextBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.linearLayout),
        RequiredViews.find(rootView, R.id.textView));
  }
}
