/*
 * Concrete binding for a support card with no variables. Slot 0 is the CardView root and slot 1 is
 * the description found through sIdsMap, and both are passed to CardTextBinding. The binding is
 * then marked dirty, and its rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class SupportCardBinding2 extends CardTextBinding {
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.support_card_view_description, 1);
  }

  public long mDirtyFlags = -1L;

  public SupportCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots: the card at 0 and support_card_view_description at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private SupportCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] goes to the base as a CardView and has its plain tag cleared on the next line.
    super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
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
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId without storing the value.
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
