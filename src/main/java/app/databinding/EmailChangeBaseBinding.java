/*
 * Base binding for the email row of the bills screen, exposing the card title, the email title and
 * a change button; inflate builds it from intl_bills_email_item.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmailChangeBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final Button changeButton;

  public final TextView cardTitle;

  public final TextView emailTitle;

  public EmailChangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billSummaryTitle, LinearLayout cardLayout, Button changeButton, TextView emailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // cardTitle takes the view passed as billSummaryTitle, which the subclass reads from the
    // bill_summary_email_card_view_title id.
    this.cardTitle = billSummaryTitle;
    this.changeButton = changeButton;
    this.emailTitle = emailTitle;
  }

  /**
   * Returns the binding the library maps to intl_bills_email_item. The view is attached to root
   * only when attachToRoot is true.
   */
  public static EmailChangeBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_bills_email_item, root, attachToRoot, null);
  }
}
