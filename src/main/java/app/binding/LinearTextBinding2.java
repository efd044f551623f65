/*
 * Wraps a LinearLayout root with a nested LinearLayout and a TextView; bind casts the root and
 * resolves both children by id, the binding keeps the text, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class LinearTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textView;

  public LinearTextBinding2(@NonNull LinearLayout root, @NonNull LinearLayout linearLayout,
      @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding2 bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not a LinearLayout.
    return new LinearTextBinding2((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.linearLayout),
        RequiredViews.find(rootView, R.id.textView));
  }
}
