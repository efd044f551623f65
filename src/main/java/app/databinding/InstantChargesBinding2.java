/*
 * Builds the instant charges binding from a five-slot array that mapBindings fills by view id,
 * handing the header and amount texts, the title row and the list to the base constructor, then
 * tagging the root with itself. Its dirty flag carries no per-field bits: invalidateAll sets it to
 * 1 and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the instant charges card: a title row with header and amount, and the charges list.
 */
public class InstantChargesBinding2 extends InstantChargesBaseBinding {
  /**
   * Slot numbers must match the bindings indices read below: title row 1, header 2, amount 3, list
   * 4. Slot 0 is the root LinearLayout, so the array needs 5 entries.
   */
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.instant_title_item, 1);
    VIEW_ID_MAP.put(R.id.instant_charges_header, 2);
    VIEW_ID_MAP.put(R.id.instant_charges_amount, 3);
    VIEW_ID_MAP.put(R.id.instant_charges_list, 4);
  }

  public long mDirtyFlags = -1L;

  public InstantChargesBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private InstantChargesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
