/*
 * Binds a FrameLayout root holding a RecyclerView and a second FrameLayout named toolTipFrame.
 * bind casts the root and resolves the list and the inner frame by id, and getRoot returns the
 * outer frame, not toolTipFrame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class FrameRecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout toolTipFrame;

  public FrameRecyclerFrameBinding(@NonNull FrameLayout root, @NonNull RecyclerView recycler,
      @NonNull FrameLayout toolTipFrame) {
    this.root = root;
    this.recycler = recycler;
    this.toolTipFrame = toolTipFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FrameRecyclerFrameBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given view is not a FrameLayout.
    return new FrameRecyclerFrameBinding((FrameLayout) rootView,
        RequiredViews.find(rootView, R.id.recycler),
        RequiredViews.find(rootView, R.id.toolTipFrame));
  }
}
