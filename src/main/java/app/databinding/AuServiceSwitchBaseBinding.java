/*
 * Base binding for a service item row that exposes a bill summary title, a service title, a
 * learn-more text and a toggle switch. A subclass looks the views up and passes them to the
 * constructor, which stores them once; inflate builds an instance from the
 * intl_bills_au_service_item layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AuServiceSwitchBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextView billSummaryTitle;

  public final TextView learnMoreText;

  public final SwitchCompat serviceToggle;

  public final TextView serviceTitle;

  public AuServiceSwitchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billSummaryTitle, LinearLayout cardLayout, SwitchCompat serviceToggle,
      TextView serviceTitle, TextView learnMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billSummaryTitle = billSummaryTitle;
    this.learnMoreText = learnMoreText;
    this.serviceToggle = serviceToggle;
    this.serviceTitle = serviceTitle;
  }

  /**
   * inflateInternal inflates intl_bills_au_service_item and returns the binding the data binding
   * library maps to that layout. The view is attached to root only when attachToRoot is true, and
   * the null argument means no DataBindingComponent is used.
   */
  public static AuServiceSwitchBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_bills_au_service_item, root, attachToRoot, null);
  }
}
