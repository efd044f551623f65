/*
 * Binds a layout whose root is itself the caption TextView and which has no variables.
 * invalidateAll sets pendingFlags, and executeBindings clears it without updating any view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class CaptionTextBindingImpl extends CaptionTextBaseBinding {
  public long pendingFlags = -1L;

  public CaptionTextBindingImpl(DataBindingComponent bindingComponent, View view) {
    // mapBindings gets a one-slot array and no id map, so slot 0, the root view, becomes the
    // caption; the layout root must therefore be a TextView.
    super(bindingComponent, view, 0, (TextView) mapBindings(bindingComponent, view, 1, null, null)[0]);
    caption.setTag(null);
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
