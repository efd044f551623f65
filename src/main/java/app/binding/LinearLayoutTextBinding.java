/*
 * Binds a linear-layout root with an inner layout and a text view; bind looks up the layout and
 * text ids in constructor order, and getRoot returns the outer root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class LinearLayoutTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public LinearLayoutTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutTextBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root that is not a LinearLayout throws ClassCastException
    // before either lookup.
    return new LinearLayoutTextBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.layout),
        RequiredViews.find(rootView, R.id.text));
  }
}
