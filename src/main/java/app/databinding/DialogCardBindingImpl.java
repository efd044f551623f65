/*
 * Binds the dialog card layout, whose root is a CardView, by resolving its five child views
 * through mapBindings and the static id map. No variables are bound, so the binding cycle only
 * moves pendingFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class DialogCardBindingImpl extends DialogCardBaseBinding {
  public long pendingFlags = -1L;

  /**
   * Slots 1–5 hold the title, image, subtitle, positive button and negative button in that order.
   * Slot 0 is the CardView root, which is why the constructor asks mapBindings for six slots.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tvTitle, 1);
    viewIdMap.put(R.id.ivImage, 2);
    viewIdMap.put(R.id.tvSubtitle, 3);
    viewIdMap.put(R.id.btnPositive, 4);
    viewIdMap.put(R.id.btnNegative, 5);
  }

  public DialogCardBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
  }

  private DialogCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The base constructor takes the buttons first, so slot 5 (btnNegative) is passed before slot
    // 4 (btnPositive). The remaining order is image from slot 2, subtitle from slot 3, then title
    // from slot 1.
    super(bindingComponent, view, 0, (Button) bindings[5],
        (Button) bindings[4],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[1]);
    ((CardView) bindings[0]).setTag(null);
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
