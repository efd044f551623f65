/*
 * Binds the email row layout. mapBindings fills a five-slot array using the static id map, and the
 * private constructor casts those slots into the base fields, with a ConstraintLayout root in slot
 * 0. There are no bound variables, so pendingFlags alone tracks whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class EmailChangeBindingImpl extends EmailChangeBaseBinding {
  public long pendingFlags = -1L;

  /**
   * Ids map to slots 1–4. The array passed to mapBindings has 5 slots because slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
      viewIdMap.put(R.id.card_layout, 1);
      viewIdMap.put(R.id.bill_summary_email_card_view_title, 2);
      viewIdMap.put(R.id.tv_email_title, 3);
      viewIdMap.put(R.id.change_button, 4);
  }


  public EmailChangeBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 5, null, viewIdMap));
  }

  private EmailChangeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slot 2 feeds cardTitle, slot 4 the change button and slot 3 the email title. Casting a
      // slot to the wrong view type would fail here at construction.
      super(bindingComponent, view, 0, (TextView) bindings[2], (LinearLayout) bindings[1], (Button) bindings[4], (TextView) bindings[3]);
      ((ConstraintLayout) bindings[0]).setTag(null);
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
          this.pendingFlags = 1L;
      }
      // requestRebind schedules executeBindings, which here only clears the flag.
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
