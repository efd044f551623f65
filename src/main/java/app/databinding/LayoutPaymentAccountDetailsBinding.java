/*
 * Resolves the account details block of a payment layout (its container, label, input layout and
 * edit text) into final fields. Only bind is offered, so the caller supplies a root that is
 * already inflated, such as the included view from its host layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pk.com.onic.R;

/**
 * View binding for layout_payment_account_details, included by payment.
 */
public final class LayoutPaymentAccountDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout llAccountDetails;
  public final TextView tvAccountNumLabel;
  public final TextInputLayout tilAccountNum;
  public final TextInputEditText etAccountNum;

  /**
   * The root must be a LinearLayout or the cast throws ClassCastException; the input layout and
   * its edit text are looked up separately by id.
   */
  private LayoutPaymentAccountDetailsBinding(View root) {
    rootView = (LinearLayout) root;
    llAccountDetails = RequiredViews.find(root, R.id.llAccountDetails);
    tvAccountNumLabel = RequiredViews.find(root, R.id.tvAccountNumLabel);
    tilAccountNum = RequiredViews.find(root, R.id.tilAccountNum);
    etAccountNum = RequiredViews.find(root, R.id.etAccountNum);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutPaymentAccountDetailsBinding bind(View rootView) {
    return new LayoutPaymentAccountDetailsBinding(rootView);
  }
}
