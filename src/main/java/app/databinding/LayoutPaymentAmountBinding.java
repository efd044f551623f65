/*
 * Wraps an inflated LinearLayout and exposes its label and amount text views as fields; bind wraps
 * the given root once, and the binding holds no other state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_payment_amount, included by payment.
 */
public final class LayoutPaymentAmountBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvAmountLabel;
  public final TextView tvAmount;

  private LayoutPaymentAmountBinding(View root) {
    // A root of any other type fails here with ClassCastException, before either text view is
    // looked up.
    rootView = (LinearLayout) root;
    tvAmountLabel = RequiredViews.find(root, R.id.tvAmountLabel);
    tvAmount = RequiredViews.find(root, R.id.tvAmount);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutPaymentAmountBinding bind(View rootView) {
    return new LayoutPaymentAmountBinding(rootView);
  }
}
