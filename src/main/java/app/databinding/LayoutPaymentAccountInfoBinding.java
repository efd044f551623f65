/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its one text view as a field;
 * bind is the only way in, and getRoot returns the same root that was passed to it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_payment_account_info, included by payment.
 */
public final class LayoutPaymentAccountInfoBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvAccountInfo;

  private LayoutPaymentAccountInfoBinding(View root) {
    // A root of any other type fails here with ClassCastException.
    rootView = (LinearLayout) root;
    tvAccountInfo = RequiredViews.find(root, R.id.tvAccountInfo);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutPaymentAccountInfoBinding bind(View rootView) {
    return new LayoutPaymentAccountInfoBinding(rootView);
  }
}
