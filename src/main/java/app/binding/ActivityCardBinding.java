/*
 * Wraps an inflated transaction-row view and keeps its children in final fields, so callers reach
 * them without repeated lookups. bind is the only entry point: it casts the root and resolves
 * every child by id once, during construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_activity_card: a transaction row with icon, texts, price and status.
 */
public final class ActivityCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView activityIcon;
  public final LinearLayout llActivityDetails;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvTransactionDate;
  public final TextView tvPrice;
  public final TextView tvStatus;

  private ActivityCardBinding(View root) {
    // The cast throws ClassCastException unless the inflated layout's root is a LinearLayout.
    rootView = (LinearLayout) root;
    activityIcon = RequiredViews.find(root, R.id.activityIcon);
    llActivityDetails = RequiredViews.find(root, R.id.llActivityDetails);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    tvTransactionDate = RequiredViews.find(root, R.id.tvTransactionDate);
    tvPrice = RequiredViews.find(root, R.id.tvPrice);
    tvStatus = RequiredViews.find(root, R.id.tvStatus);
  }

  /**
   * Returns the same root that was cast in the constructor, as ViewBinding requires.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivityCardBinding bind(View rootView) {
    return new ActivityCardBinding(rootView);
  }
}
