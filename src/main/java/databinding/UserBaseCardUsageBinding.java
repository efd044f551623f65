/*
 * Binds the base usage card. bind casts the given view to the FrameLayout root and looks up the
 * background, the gauge and the details row with its parts under it, each once, when the binding
 * is built. Callers then reach the views through the public fields instead of looking each id up
 * again.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.alsabex.commonui.views.DataUsageCardGaugeView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_user_base_card_usage: a background image under the gauge
 * and the details row (left icon, button text, right icon).
 */
public final class UserBaseCardUsageBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final ImageView backgroundImage;
  public final DataUsageCardGaugeView gaugeView;
  public final LinearLayout planDetails;
  public final FrameLayout planDetailsIconContainer;
  public final ImageView planDetailsIcon;
  public final TextView planDetailsButton;
  public final FrameLayout planDetailsIconContainerRight;
  public final ImageView planDetailsRightIcon;

  private UserBaseCardUsageBinding(View root) {
    // The view passed to bind must be the layout's FrameLayout; any other view type fails this
    // cast before any child is looked up.
    rootView = (FrameLayout) root;
    backgroundImage = RequiredViews.find(root, R.id.backgroundImage);
    gaugeView = RequiredViews.find(root, R.id.gaugeView);
    // The details row and its parts are all found from the root, not from planDetails, so
    // findViewById returns the first view in the whole layout with each id.
    planDetails = RequiredViews.find(root, R.id.planDetails);
    planDetailsIconContainer = RequiredViews.find(root, R.id.planDetailsIconContainer);
    planDetailsIcon = RequiredViews.find(root, R.id.planDetailsIcon);
    planDetailsButton = RequiredViews.find(root, R.id.planDetailsButton);
    planDetailsIconContainerRight = RequiredViews.find(root, R.id.planDetailsIconContainerRight);
    planDetailsRightIcon = RequiredViews.find(root, R.id.planDetailsRightIcon);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UserBaseCardUsageBinding bind(View rootView) {
    // Every call builds a new binding over the given view; nothing is cached between calls.
    return new UserBaseCardUsageBinding(rootView);
  }
}
