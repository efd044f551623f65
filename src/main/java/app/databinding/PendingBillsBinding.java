/*
 * Concrete binding for the pending bills card with no variables. Eight ids map to slots 1 to 8,
 * slot 0 is the LinearLayout root, and the views are passed to ActionButtonsBinding in that
 * constructor's order. Its rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class PendingBillsBinding extends ActionButtonsBinding {
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.pay_now_title, 1);
      sIdsMap.put(R.id.pay_now_amount, 2);
      sIdsMap.put(R.id.faq, 3);
      sIdsMap.put(R.id.card_separator_view, 4);
      sIdsMap.put(R.id.pending_bills_message, 5);
      sIdsMap.put(R.id.cvs_btn, 6);
      sIdsMap.put(R.id.update_credit_card, 7);
      sIdsMap.put(R.id.pay_by_credit_card, 8);
  }

  public long mDirtyFlags = -1L;

  public PendingBillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 9 covers slot 0 plus the eight mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private PendingBillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order passed: separator view (4), cvs_btn (6), faq image (3), pay_by_credit_card (8), amount
    // (2), title (1), message (5), update_credit_card (7). The Buttons and TextViews share types,
    // so a slot swap would still compile.
    super(bindingComponent, root, 0, (View) bindings[4], (Button) bindings[6], (ImageView) bindings[3],
        (Button) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5],
        (Button) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registers this binding on the root under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // requestRebind schedules executeBindings, which sets the flag back to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
