/*
 * Abstract base for a bill history row that keeps the amount text, billing-cycle text, PDF button
 * container and send-email container in final fields. The binding component, root and field count
 * go to ViewDataBinding. The static inflate builds the row from the intl_bill_history_item layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BillHistoryItemBaseBinding extends ViewDataBinding {
  public final TextView billAmount;

  public final RelativeLayout pdfButtonView;

  public final TextView billingCycle;

  public final RelativeLayout sendEmail;

  public BillHistoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billAmount, LinearLayout billAmountLayout, ImageView pdfButton,
      RelativeLayout pdfButtonView, RelativeLayout billingContainer, TextView billingCycle,
      RelativeLayout sendEmail, ImageView sendEmailButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billAmount = billAmount;
    this.pdfButtonView = pdfButtonView;
    this.billingCycle = billingCycle;
    this.sendEmail = sendEmail;
  }

  public static BillHistoryItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and looks up the binding registered for it, so the
    // returned object is that layout's concrete binding even though it is declared as this base;
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_bill_history_item, root, attachToRoot, null);
  }
}
