/*
 * Abstract data-binding base for a bill list item header. It holds the bill and title text views
 * that a concrete binding hands in, and its static inflate method builds the whole binding from
 * the intl_current_bills_item_header layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BillBinding extends ViewDataBinding {
  public static final int              VIEW_INDEX;
  public final        TextView         billText;

  public final TextView         titleText;
  public BillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billText, ConstraintLayout currentBillContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billText = billText;
    this.titleText = titleText;
  }
  static {
    VIEW_INDEX = 0;
  }

  /**
   * Inflation goes through ViewDataBinding.inflateInternal with no binding component, so the
   * object returned is the binding class that data binding registers for this layout.
   */
  public static BillBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_current_bills_item_header, root, attachToRoot, null);
  }
}
