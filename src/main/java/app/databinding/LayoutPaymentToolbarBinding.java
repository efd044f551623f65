/*
 * Wraps an inflated LinearLayout toolbar row and exposes its back and title text views; bind is
 * the entry point, and getRoot hands back the same root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_payment_toolbar, included by payment.
 */
public final class LayoutPaymentToolbarBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvBack;
  public final TextView tvScreenName;

  private LayoutPaymentToolbarBinding(View root) {
    rootView = (LinearLayout) root;
    // Only the view is captured; this class sets no click handling on it.
    tvBack = RequiredViews.find(root, R.id.tvBack);
    tvScreenName = RequiredViews.find(root, R.id.tvScreenName);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutPaymentToolbarBinding bind(View rootView) {
    return new LayoutPaymentToolbarBinding(rootView);
  }
}
