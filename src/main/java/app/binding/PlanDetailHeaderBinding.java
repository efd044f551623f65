/*
 * Binds the plan detail header: title, detail and sub-detail text, plus a progress bar, each
 * resolved by RequiredViews.find. bind builds it from the header's root view and fails on the
 * first missing child.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_plan_detail_header; the root is the container a disabled header hides.
 */
public final class PlanDetailHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout llContainer;
  public final TextView tvTitle;
  public final TextView tvDetail;
  public final ProgressBar progressBar;
  public final TextView tvSubDetail;

  private PlanDetailHeaderBinding(View root) {
    rootView = (LinearLayout) root;
    // No lookup is done here: llContainer is the root itself, so hiding llContainer hides the
    // whole header, including the progress bar.
    llContainer = rootView;
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvDetail = RequiredViews.find(root, R.id.tvDetail);
    progressBar = RequiredViews.find(root, R.id.progressBar);
    tvSubDetail = RequiredViews.find(root, R.id.tvSubDetail);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PlanDetailHeaderBinding bind(View rootView) {
    return new PlanDetailHeaderBinding(rootView);
  }
}
