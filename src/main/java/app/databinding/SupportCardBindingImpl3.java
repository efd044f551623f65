/*
 * Binds the support card layout, where the CardView root is itself exposed as cardView and the
 * title and subtitle come from the id map. No variables are bound, so the binding cycle only moves
 * pendingFlags between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class SupportCardBindingImpl3 extends SupportCardBaseBinding {
  public long pendingFlags = -1L;

  /**
   * The title maps to slot 1 and the subtitle to slot 2. Slot 0 is the root, giving an array size
   * of 3.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.support_card_view_title, 1);
    viewIdMap.put(R.id.support_card_view_subtitle, 2);
  }

  public SupportCardBindingImpl3(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
  }

  private SupportCardBindingImpl3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The subtitle (slot 2) is passed before the title (slot 1) to match the base constructor's
    // parameter order.
    super(bindingComponent, view, 0, (CardView) bindings[0],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    // cardView is the root view, so this clears the root's tag.
    cardView.setTag(null);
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
