/*
 * Binds a frame-layout root holding a recycler list found under the widget_list id; a missing list
 * raises NullPointerException with the id's resource name, and otherwise the root is cast and
 * stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class FrameWidgetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerList;

  public FrameWidgetBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
  }

  @NonNull
  public static FrameWidgetBinding bind(@NonNull View rootView) {
    RecyclerView recyclerList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.widget_list);
    if (recyclerList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.widget_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a wrong root type surfaces here as
    // ClassCastException, after the missing-id check has passed.
    return new FrameWidgetBinding((FrameLayout) rootView, recyclerList);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
