/*
 * Fills the header and info icon fields from views that mapBindings collects into a three-slot
 * array, then tags the root with itself. No variables or observable fields are bound, so the dirty
 * flag only records whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the first bill info row.
 */
public class HeaderInfoBindingImpl extends HeaderInfoBinding {
  /**
   * Maps view ids to slots, header text to 1 and info icon to 2; slot 0 holds the root
   * LinearLayout.
   */
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.tv_first_bill_header, 1);
    VIEW_ID_MAP.put(R.id.iv_first_bill_info, 2);
  }

  public long mDirtyFlags = -1L;

  public HeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_MAP));
  }

  private HeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Field initializers run after super returns, so the flag goes from -1 to 1 here, and the
    // scheduled pass later clears it to 0, making hasPendingBindings false.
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
