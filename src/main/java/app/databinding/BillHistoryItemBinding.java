/*
 * Binds the bill history row layout, which declares no binding variables. mapBindings walks the
 * root and puts each view listed in sViewsWithIds at its index in a nine-slot array, with slot 0
 * holding the root. The private constructor casts those slots into the base constructor. The dirty
 * flag only records whether a rebind is pending: invalidateAll raises it and executeBindings
 * clears it, with nothing written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class BillHistoryItemBinding extends BillHistoryItemBaseBinding {

  public long mDirtyFlags = 0xffffffffffffffffL;
  public static final SparseIntArray sViewsWithIds;

  static {
    // The key is the view's id and the value is its slot in the array that mapBindings returns.
    // The base constructor then reads slots 3, 4, 8, 7, 1, 2, 5 and 6, so slot 3 (bill_amount)
    // becomes billAmount.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.billing_container, 1);
    sViewsWithIds.put(R.id.billing_cycle, 2);
    sViewsWithIds.put(R.id.bill_amount, 3);
    sViewsWithIds.put(R.id.bill_amount_layout, 4);
    sViewsWithIds.put(R.id.intl_bill_history_send_email, 5);
    sViewsWithIds.put(R.id.intl_bill_history_send_email_button, 6);
    sViewsWithIds.put(R.id.bill_history_list_item_bill_pdf_button_view, 7);
    sViewsWithIds.put(R.id.bill_history_list_item_bill_pdf_button, 8);
  }

  public BillHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots cover the root plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private BillHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (ImageView) bindings[8]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[6]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be found again from the view, such as through
    // DataBindingUtil.getBinding.
    root.setTag(R.id.dataBinding, this);
    // Starts with the rebind flag set, so a rebind is scheduled and pending from the start.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit this layout uses, since it declares no variables or observed
      // fields.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts any variable id without storing it, because there are no variables to update.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, which keeps hasPendingBindings false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
