/*
 * Binds the message card. The id map sends tv_message to slot 1, and the CardView root takes slot
 * 0 of a two-slot array. No variables are bound, so executeBindings only clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class MessageTextBindingImpl extends MessageTextBaseBinding {
  public long pendingFlags = -1L;

  /**
   * The map has one entry, so mapBindings is given an array size of 2 to leave room for the root.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_message, 1);
  }

  public MessageTextBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewIdMap));
  }

  private MessageTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0, (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
    // returns true until that runs.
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
