/*
 * Binds the gauge card's merged views: bind wraps the view the layout was merged into and looks up
 * the top image under it once, when the binding is built.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for usage_card_gauge_view, a merge layout: the root is the view it was merged into.
 */
public final class UsageCardGaugeViewBinding implements ViewBinding {
  public final View rootView;
  public final ImageView ivTop;

  private UsageCardGaugeViewBinding(View root) {
    rootView = root;
    // Looked up under the given parent, because a merge layout has no root of its own.
    ivTop = RequiredViews.find(root, R.id.ivTop);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static UsageCardGaugeViewBinding bind(View rootView) {
    return new UsageCardGaugeViewBinding(rootView);
  }
}
