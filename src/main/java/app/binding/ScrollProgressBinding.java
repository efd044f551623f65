/*
 * Inflates the usage-card progress-bars layout, a nested scroll view wrapping a linear container,
 * and binds that container; a missing layoutContainer raises NullPointerException with its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class ScrollProgressBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout container;

  public ScrollProgressBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static ScrollProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding to parent keeps the returned view as the
    // NestedScrollView root that the later cast expects.
    View root = inflater.inflate(R.layout.item_usage_card_progress_bars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LinearLayout layoutContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.layoutContainer);
    if (layoutContainer == null) {
      String missingId = root.getResources().getResourceName(R.id.layoutContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If the layout's root is not a NestedScrollView, this cast throws ClassCastException after
    // the container lookup has already passed.
    return new ScrollProgressBinding((NestedScrollView) root, layoutContainer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
