/*
 * Binds the usage card: the plan title and description, a pager of usage pages, a doughnut banner
 * image, calling and SMS rows that each have a label and a usage figure, a divider, and
 * planDetails text. Thirteen children are looked up through RequiredViews.find in field order, and
 * the first missing one aborts binding with a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_tile_usage_card.
 */
public final class UsageCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvPlanTitle;
  public final TextView tvPlanDesc;
  /**
   * A ViewPager2, so its pages come from an adapter the caller sets; the binding only holds the
   * pager.
   */
  public final ViewPager2 vpUsage;
  public final ImageView ivDoughnutBanner;
  public final LinearLayout voiceSmsContainer;
  public final LinearLayout llCallingContainer;
  public final TextView tvCalling;
  public final TextView tvCallingUsage;
  public final LinearLayout llSmsContainer;
  public final TextView tvSms;
  public final TextView tvSmsUsage;
  public final View divider;
  public final TextView planDetails;

  private UsageCardBinding(View root) {
    rootView = (LinearLayout) root;
    tvPlanTitle = RequiredViews.find(root, R.id.tvPlanTitle);
    tvPlanDesc = RequiredViews.find(root, R.id.tvPlanDesc);
    vpUsage = RequiredViews.find(root, R.id.vpUsage);
    ivDoughnutBanner = RequiredViews.find(root, R.id.ivDoughnutBanner);
    // Each container is its own lookup and field, so the visibility of each can be set separately.
    voiceSmsContainer = RequiredViews.find(root, R.id.voiceSmsContainer);
    llCallingContainer = RequiredViews.find(root, R.id.llCallingContainer);
    tvCalling = RequiredViews.find(root, R.id.tvCalling);
    tvCallingUsage = RequiredViews.find(root, R.id.tvCallingUsage);
    llSmsContainer = RequiredViews.find(root, R.id.llSmsContainer);
    tvSms = RequiredViews.find(root, R.id.tvSms);
    tvSmsUsage = RequiredViews.find(root, R.id.tvSmsUsage);
    // Typed as a plain View, so a view of any class under this ID binds.
    divider = RequiredViews.find(root, R.id.divider);
    planDetails = RequiredViews.find(root, R.id.planDetails);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds a new binding; the thirteen lookups repeat on every call.
   */
  public static UsageCardBinding bind(View rootView) {
    return new UsageCardBinding(rootView);
  }
}
