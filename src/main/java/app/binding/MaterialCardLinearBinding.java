/*
 * Binds a material card root containing a linear container, a card and a text; bind looks up the
 * container, card and text ids in constructor order, and the container and text become fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class MaterialCardLinearBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  public MaterialCardLinearBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull MaterialCardView card,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardLinearBinding bind(@NonNull View rootView) {
    // The root cast runs before the three lookups, so a root that is not a card fails with
    // ClassCastException first.
    return new MaterialCardLinearBinding((MaterialCardView) rootView,
        RequiredViews.find(rootView, R.id.container),
        RequiredViews.find(rootView, R.id.card),
        RequiredViews.find(rootView, R.id.text));
  }
}
