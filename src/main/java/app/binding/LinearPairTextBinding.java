package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A LinearLayout root holding a nested LinearLayout and two TextViews. linearLayout is a child,
 * distinct from the root returned by getRoot.
 */
public final class LinearPairTextBinding implements ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView secondText;

  public LinearPairTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
