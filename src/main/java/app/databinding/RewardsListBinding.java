/*
 * Plain view binding for a rewards list screen with an empty-state card, a progress bar and a
 * RecyclerView of active rewards. bind looks each view up by id below the given root and wraps the
 * empty view in its own ButtonCardBinding. It returns the binding only when all three views are
 * found. The first missing id is turned into its resource name and thrown as a
 * NullPointerException.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;
import androidx.viewbinding.ViewBinding;

public final class RewardsListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ButtonCardBinding emptyView;

  public final ProgressBar progressBar;

  public final RecyclerView rvActiveRewards;

  public RewardsListBinding(ConstraintLayout rootView,
      ButtonCardBinding emptyView, ProgressBar progressBar,
      RecyclerView rvActiveRewards) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.rvActiveRewards = rvActiveRewards;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RewardsListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block and leaves id set to the view that was missing.
    missingId: {
      id = R.id.empty_view;
      View emptyView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state card is bound as soon as it is found, before the remaining lookups; if a
      // later view is missing, this binding is discarded.
      ButtonCardBinding binding_emptyView = ButtonCardBinding.bind(emptyView);

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
          R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvActiveRewards;
      RecyclerView rvActiveRewards = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
          R.id.rvActiveRewards);
      if (rvActiveRewards == null) {
        break missingId;
      }

      // The caller's root must be a ConstraintLayout, or the cast fails.
      return new RewardsListBinding((ConstraintLayout) rootView, binding_emptyView, progressBar,
          rvActiveRewards);
    }
    // Names the missing id in the message, for example the progressBar id when only that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
