/*
 * Builds the payment screen binding from its root: five included sections are found by id and each
 * is wrapped by its own binding class, so their views are reached as toolbarLayout.tvBack and
 * similar, and three more views are found directly. inflate always inflates unattached and
 * attaches by hand, so bind always gets the layout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.button.MaterialButton;
import pk.com.onic.R;

/**
 * View binding for payment, the wallet payment confirmation screen.
 */
public final class PaymentBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LayoutPaymentToolbarBinding toolbarLayout;
  public final LayoutPaymentAccountInfoBinding clAccountInfo;
  public final LayoutPaymentAmountBinding clSectionAmount;
  public final LayoutPaymentAccountDetailsBinding clAccountDetails;
  public final LayoutPaymentHowToBinding clLayoutPaymentSectionHowTo;
  public final TextView tvTC;
  public final TextView tvDisclaimer;
  public final MaterialButton buttonPayNow;

  private PaymentBinding(View root) {
    rootView = (LinearLayout) root;
    // Each included section is bound as found, so its root type must match what that section's
    // binding casts to; a mismatch fails here with ClassCastException.
    toolbarLayout = LayoutPaymentToolbarBinding.bind(RequiredViews.find(root, R.id.toolbarLayout));
    clAccountInfo = LayoutPaymentAccountInfoBinding.bind(RequiredViews.find(root, R.id.clAccountInfo));
    clSectionAmount = LayoutPaymentAmountBinding.bind(RequiredViews.find(root, R.id.clSectionAmount));
    clAccountDetails = LayoutPaymentAccountDetailsBinding.bind(RequiredViews.find(root, R.id.clAccountDetails));
    clLayoutPaymentSectionHowTo = LayoutPaymentHowToBinding.bind(RequiredViews.find(root, R.id.clLayoutPaymentSectionHowTo));
    tvTC = RequiredViews.find(root, R.id.tvTC);
    tvDisclaimer = RequiredViews.find(root, R.id.tvDisclaimer);
    buttonPayNow = RequiredViews.find(root, R.id.buttonPayNow);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PaymentBinding bind(View rootView) {
    return new PaymentBinding(rootView);
  }

  public static PaymentBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root.
    return inflate(inflater, null, false);
  }

  public static PaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
