/*
 * Base binding for a payment card item. It exposes the card title, a payment type icon, text and
 * button, an auto-debit row with its text and switch, and a button layout. The constructor stores
 * eight view references, and inflate builds the binding from intl_payment_card_item.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final SwitchCompat autoDebitSwitch;

  public final TextView autoDebitText;

  public final TextView cardTitle;

  public final FrameLayout buttonLayout;

  public final ImageView paymentTypeIcon;

  public final RelativeLayout autoDebitRow;

  public final TextView paymentTypeText;

  public final Button paymentTypeButton;

  /**
   * Arguments arrive in the order the subclass reads them from its bindings array, not the order
   * in which the fields are declared. Keep the two in step when adding a view.
   */
  public PaymentMethodBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat autoDebitSwitch, TextView autoDebitText, TextView cardTitle,
      View buttonAction, FrameLayout buttonLayout, View divider, ImageView paymentTypeIcon,
      RelativeLayout autoDebitRow, TextView paymentTypeText, Button paymentTypeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoDebitSwitch = autoDebitSwitch;
    this.autoDebitText = autoDebitText;
    this.cardTitle = cardTitle;
    this.buttonLayout = buttonLayout;
    this.paymentTypeIcon = paymentTypeIcon;
    this.autoDebitRow = autoDebitRow;
    this.paymentTypeText = paymentTypeText;
    this.paymentTypeButton = paymentTypeButton;
  }

  /**
   * The inflated view is attached to root only when attachToRoot is true.
   */
  public static PaymentMethodBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_payment_card_item, root, attachToRoot, null);
  }
}
