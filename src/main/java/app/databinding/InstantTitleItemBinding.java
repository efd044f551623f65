/*
 * Binds the instant title row, which declares no variables. mapBindings fills a seven-slot array
 * with the root at slot 0. The constructor feeds slots 2, 6, 1, 4, 5 and 3 to the base, matching
 * its parameters (container, ivAdd, ivIcon, tvDesc, tvExpiry, tvTitle) through the ids in
 * sViewsWithIds. The dirty flag only records that a rebind is pending: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class InstantTitleItemBinding extends InstantItemBaseBinding {

  public long mDirtyFlags = 0xffffffffffffffffL;
  public static final SparseIntArray sViewsWithIds;

  static {
    // For example, R.id.tvTitle maps to slot 3, which is the last argument to the base and becomes
    // tvTitle.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.instant_title_item, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvDesc, 4);
    sViewsWithIds.put(R.id.tvExpiry, 5);
    sViewsWithIds.put(R.id.ivAdd, 6);
  }

  public InstantTitleItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private InstantTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Lets the binding be retrieved later from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is all this layout needs.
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
    // Every variable id is reported as accepted, but nothing is kept.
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
