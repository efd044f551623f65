/*
 * Binds the payment card layout, whose root is a LinearLayout. Ten child ids map to slots 1–10,
 * and each slot is cast to its view type for the base constructor. No variables are bound:
 * invalidateAll sets pendingFlags to 1 and requests a rebind, and executeBindings just resets it
 * to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class PaymentMethodBindingImpl extends PaymentMethodBaseBinding {
  public long pendingFlags = -1L;

  /**
   * Slot numbers must match the indexes read in the private constructor. For example,
   * auto_debit_switch at 9 becomes autoDebitSwitch, and button_action at 10 is passed as a plain
   * View.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
      viewIdMap.put(R.id.bill_summary_payment_card_view_title, 1);
      viewIdMap.put(R.id.divider, 2);
      viewIdMap.put(R.id.iv_payment_type, 3);
      viewIdMap.put(R.id.tv_payment_type, 4);
      viewIdMap.put(R.id.tv_payment_type_button_title, 5);
      viewIdMap.put(R.id.rl_auto_debit, 6);
      viewIdMap.put(R.id.autodebit_text, 7);
      viewIdMap.put(R.id.button_layout, 8);
      viewIdMap.put(R.id.auto_debit_switch, 9);
      viewIdMap.put(R.id.button_action, 10);
  }


  public PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View view) {
      // Array size 11 covers the ten mapped ids plus slot 0 for the root.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 11, null, viewIdMap));
  }

  private PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Each slot is cast to a specific view type, so if a slot holds a different kind of view,
      // construction fails with ClassCastException.
      super(bindingComponent, view, 0, (SwitchCompat) bindings[9], (TextView) bindings[7], (TextView) bindings[1], (View) bindings[10], (FrameLayout) bindings[8], (View) bindings[2], (ImageView) bindings[3], (RelativeLayout) bindings[6], (TextView) bindings[4], (Button) bindings[5]);
      ((LinearLayout) bindings[0]).setTag(null);
      // Lets the binding be retrieved later from its root view under R.id.dataBinding.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
  }
      @Override
  public void executeBindings() {
      synchronized (this) {
          this.pendingFlags = 0L;
      }
  }
      @Override
  public boolean hasPendingBindings() {
      synchronized (this) {
          return this.pendingFlags != 0L;
      }
  }
      @Override
  public void invalidateAll() {
      synchronized (this) {
          // The flag is set under the lock so that hasPendingBindings, which reads under the same
          // lock, sees the update.
          this.pendingFlags = 1L;
      }
      requestRebind();
  }
      @Override
  public boolean setVariable(int index, Object data) {
      return true;
  }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
      }
}
