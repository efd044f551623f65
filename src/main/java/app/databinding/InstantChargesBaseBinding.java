/*
 * Holds the instant charges card's header and amount texts for its data binding subclass, and
 * inflates layout_bill_instant_charges through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;

/**
 * Base for the instant charges card; the title row and the charges list are found by id.
 */
public abstract class InstantChargesBaseBinding extends ViewDataBinding {
  public final TextView headerText;
  public final TextView amountText;

  public InstantChargesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText,
      TextView amountText,
      RelativeLayout instantTitleItem,
      RecyclerView instantChargesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.amountText = amountText;
  }

  /**
   * The library picks the generated class for the layout and this method casts it, so a class that
   * is not an InstantChargesBaseBinding throws ClassCastException; no binding component is
   * supplied.
   */
  public static InstantChargesBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bill_instant_charges, root, attachToRoot, null);
  }
}
