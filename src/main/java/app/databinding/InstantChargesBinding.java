/*
 * Binds an instant charge row with title, date and price text views. mapBindings fills a four-slot
 * array with the ConstraintLayout root at slot 0, and the constructor passes slots 2, 3 and 1 to
 * the base in that order. It then copies the base's firstText, secondText and thirdText into date,
 * amount and label, so both sets of names point to the same views. The flag logic only records
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class InstantChargesBinding extends ThreeTextBaseBinding {

  public long mDirtyFlags = 0xffffffffffffffffL;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.instant_charges_title, 1);
    sViewsWithIds.put(R.id.instant_charges_date_text, 2);
    sViewsWithIds.put(R.id.instant_charges_price, 3);
  }

  public final TextView label;
  public final TextView date;
  public final TextView amount;

  public InstantChargesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private InstantChargesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // These copies have to follow the super call, because the base fields only hold the views once
    // that call returns.
    label = thirdText;
    date = firstText;
    amount = secondText;
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because there are no variables or observed fields.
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
    // Reports any variable as set without storing it.
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
