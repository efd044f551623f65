/*
 * Binds the subscription panel of a plan detail: an icon, a logo, a title and subtitle, a detail
 * line, a switch with its label and container, and a status badge. The private constructor runs
 * ten RequiredViews.find lookups in field order; the first ID absent from the layout throws a
 * NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_plan_detail_subscription.
 */
public final class PlanDetailSubscriptionBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivIcon;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final ImageView ivLogo;
  public final LinearLayout toggleContainer;
  public final TextView subscriptionTxt;
  public final SwitchMaterial subscriptionToggle;
  public final TextView tvDetail;
  public final MaterialCardView statusContainer;
  public final TextView status;

  private PlanDetailSubscriptionBinding(View root) {
    // The cast to LinearLayout runs first and throws ClassCastException for any other root.
    rootView = (LinearLayout) root;
    ivIcon = RequiredViews.find(root, R.id.ivIcon);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    ivLogo = RequiredViews.find(root, R.id.ivLogo);
    toggleContainer = RequiredViews.find(root, R.id.toggleContainer);
    subscriptionTxt = RequiredViews.find(root, R.id.subscriptionTxt);
    subscriptionToggle = RequiredViews.find(root, R.id.subscriptionToggle);
    tvDetail = RequiredViews.find(root, R.id.tvDetail);
    // statusContainer and status are separate lookups, so each must exist under the root on its
    // own.
    statusContainer = RequiredViews.find(root, R.id.statusContainer);
    status = RequiredViews.find(root, R.id.status);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only way to build this binding from an inflated root.
   */
  public static PlanDetailSubscriptionBinding bind(View rootView) {
    return new PlanDetailSubscriptionBinding(rootView);
  }
}
