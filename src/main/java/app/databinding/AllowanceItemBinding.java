/*
 * Concrete binding for the allowance row with no variables. Its constructor maps the layout's
 * views into a three-slot array, passes them to the base class and marks the binding dirty. The
 * rebind that this schedules only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import pk.com.onic.R;

public class AllowanceItemBinding extends AllowanceItemBaseBinding {
  /**
   * Maps view ids to array slots for mapBindings: layoutAllowanceItem goes to slot 1 and
   * tvAllowance to slot 2, and the unnamed slot 0 is cast as the card below.
   */
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.layoutAllowanceItem, 1);
      sIdsMap.put(R.id.tvAllowance, 2);
  }

  /**
   * Starts at -1, which is nonzero, so hasPendingBindings reports true even before invalidateAll
   * sets it to 1. executeBindings brings it back to 0.
   */
  public long mDirtyFlags = -1L;

  public AllowanceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 3 sizes the array to cover slot 0 plus the two ids in sIdsMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private AllowanceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (LinearLayoutCompat) bindings[1],
        (TextView) bindings[2]);
    ((MaterialCardView) bindings[0]).setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets data binding's lookup from a
    // view find this instance. It uses a separate key from the plain tag cleared just above.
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
        return variableSet;
  }

  /**
   * The constructor passes 0 as the local field count, so no observed field drives this method,
   * and it returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
