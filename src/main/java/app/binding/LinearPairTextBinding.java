/*
 * Binds a LinearLayout root that contains a nested LinearLayout and two TextViews. bind casts the
 * root and resolves the nested layout, firstText and secondText by id in constructor order, and
 * getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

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

  @NonNull
  public static LinearPairTextBinding bind(@NonNull View rootView) {
    // The outer LinearLayout comes from the cast and the inner one from the id lookup; a root of
    // another type throws ClassCastException.
    return new LinearPairTextBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.linearLayout),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText));
  }
}
