package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Only the two texts are kept; the container passed in is dropped.
 */
public abstract class BillBinding extends ViewDataBinding {
  /**
   * Always 0; it is fixed in the static block.
   */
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
}
