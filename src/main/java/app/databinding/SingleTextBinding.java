/*
 * Concrete binding for a layout with a single TextView and no variables. The constructor maps one
 * slot, hands it to BaseTextBinding and marks the binding dirty, and the rebind only clears the
 * flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class SingleTextBinding extends BaseTextBinding {
  public long mDirtyFlags = -1L;

  public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // With a count of 1 and no id map, slot 0 of the one-element array is cast to TextView and
    // becomes textView.
    super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // textView, set by the super call above, has its plain tag cleared. The binding itself goes
    // under R.id.dataBinding next.
    textView.setTag(null);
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
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
