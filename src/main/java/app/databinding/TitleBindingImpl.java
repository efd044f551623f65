/*
 * Binds a title layout whose FrameLayout root holds the title TextView, with R.id.title mapped to
 * slot 1 of a two-slot array. No variables exist, so executeBindings just clears the flag that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class TitleBindingImpl extends TitleBaseBinding {
  public long pendingFlags = -1L;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // This is slot 1; slot 0 is the FrameLayout root, hence the array size of 2 in the
    // constructor.
    viewIdMap.put(R.id.title, 1);
  }

  public TitleBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIdMap));
  }

  private TitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 is the TextView with id title, and it becomes titleText.
    super(bindingComponent, view, 0, (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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
