/*
 * Binds a linear-layout root and its single text child, found by the text id in bind; getRoot
 * returns the root the caller passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // Casting the root first surfaces a wrong layout type as ClassCastException before the lookup.
    return new LinearTextBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.text));
  }
}
