/*
 * Binds the roaming usage card: bind casts the given view to its LinearLayout root and looks up
 * the three texts and the roaming gauge under it, once each, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.alsabex.commonui.views.DataUsageCardGaugeView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_user_roaming_card_usage: three texts above the gauge.
 */
public final class UserRoamingCardUsageBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView title;
  public final TextView subtitle;
  public final TextView description;
  public final DataUsageCardGaugeView roamingGauge;

  private UserRoamingCardUsageBinding(View root) {
    // bind must be given the layout's LinearLayout root; any other view type fails this cast.
    rootView = (LinearLayout) root;
    title = RequiredViews.find(root, R.id.title);
    subtitle = RequiredViews.find(root, R.id.subtitle);
    description = RequiredViews.find(root, R.id.description);
    roamingGauge = RequiredViews.find(root, R.id.roamingGauge);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UserRoamingCardUsageBinding bind(View rootView) {
    // Each call wraps the given view in a new binding.
    return new UserRoamingCardUsageBinding(rootView);
  }
}
