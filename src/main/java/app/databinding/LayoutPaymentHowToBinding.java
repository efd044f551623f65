/*
 * Wraps an inflated LinearLayout and exposes one text view and one list view; bind builds the
 * wrapper and getRoot returns the root it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_payment_how_to, included by payment.
 */
public final class LayoutPaymentHowToBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvHowTo;
  public final RecyclerView rvAdditionalInfo;

  private LayoutPaymentHowToBinding(View root) {
    rootView = (LinearLayout) root;
    tvHowTo = RequiredViews.find(root, R.id.tvHowTo);
    // Only the reference is taken: no adapter or layout manager is set here, so the list shows
    // nothing until the caller supplies them.
    rvAdditionalInfo = RequiredViews.find(root, R.id.rvAdditionalInfo);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutPaymentHowToBinding bind(View rootView) {
    return new LayoutPaymentHowToBinding(rootView);
  }
}
