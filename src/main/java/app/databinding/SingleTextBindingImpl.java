/*
 * Binds a layout whose root view is the title TextView itself. With no variables, executeBindings
 * only clears the pendingFlags value that invalidateAll set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class SingleTextBindingImpl extends SingleTextBaseBinding {
  public long pendingFlags = -1L;

  public SingleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
    // With one slot and no id map, slot 0, the root, is cast to TextView, so the layout root must
    // be a TextView.
    super(bindingComponent, view, 0, (TextView) mapBindings(bindingComponent, view, 1, null, null)[0]);
    title.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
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
