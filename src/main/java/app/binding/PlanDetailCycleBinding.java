/*
 * Binds the billing cycle row of a plan: a title, the plan name, a price, a valid-till label and
 * its date. Lookups go through RequiredViews.find in field order, so the first absent view stops
 * binding with a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_plan_detail_cycle.
 */
public final class PlanDetailCycleBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvTitle;
  public final TextView tvPlan;
  public final TextView tvPrice;
  public final TextView tvValidTill;
  public final TextView tvDate;

  private PlanDetailCycleBinding(View root) {
    // The cast fails unless the layout's root is a LinearLayout.
    rootView = (LinearLayout) root;
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvPlan = RequiredViews.find(root, R.id.tvPlan);
    tvPrice = RequiredViews.find(root, R.id.tvPrice);
    tvValidTill = RequiredViews.find(root, R.id.tvValidTill);
    tvDate = RequiredViews.find(root, R.id.tvDate);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Entry point, since the constructor is private.
   */
  public static PlanDetailCycleBinding bind(View rootView) {
    return new PlanDetailCycleBinding(rootView);
  }
}
