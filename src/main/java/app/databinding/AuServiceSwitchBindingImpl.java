/*
 * Concrete binding for the service switch item. The static id map tells mapBindings which child
 * view goes in which array slot, and the private constructor casts those slots into the base class
 * fields. The layout binds no variables, so pendingFlags is the only state: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class AuServiceSwitchBindingImpl extends AuServiceSwitchBaseBinding {

  /**
   * All bits are set until the constructor's invalidateAll replaces the value with 1. Every read
   * and write happens under this object's monitor.
   */
  public long pendingFlags = -1L;

  /**
   * Maps view ids to slots 1–5 of the bindings array. Slot 0 holds the root, so the array size
   * passed to mapBindings is 6.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
      viewIdMap.put(R.id.card_layout, 1);
      viewIdMap.put(R.id.bill_summary_email_card_view_title, 2);
      viewIdMap.put(R.id.tv_au_service_title, 3);
      viewIdMap.put(R.id.swToggle, 4);
      viewIdMap.put(R.id.tvLearnMore, 5);
  }


  public AuServiceSwitchBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
  }

  private AuServiceSwitchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot order differs from argument order: slot 2 goes to billSummaryTitle, slot 4 to the
      // switch, slot 3 to the service title and slot 5 to the learn-more text.
      super(bindingComponent, view, 0, (TextView) bindings[2], (LinearLayout) bindings[1], (SwitchCompat) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
      // that view later.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
  }
      @Override
  public void executeBindings() {
      // This lock pairs with the ones in hasPendingBindings and invalidateAll, so the flag is only
      // read and written under this object's monitor.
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
