/*
 * Binds a progress dialog layout that has a CardView root, a title, a progress bar, a subtitle and
 * a positive button, and no binding variables. mapBindings fills a five-slot array from
 * sViewsWithIds. The constructor passes the button, progress bar, subtitle and title (slots 4, 2,
 * 3, 1) to the base in that order. A single dirty bit tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class ProgressDialogBinding extends ButtonTextBaseBinding {

  public long mDirtyFlags = 0xffffffffffffffffL;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.pb_progress, 2);
    sViewsWithIds.put(R.id.tvSubtitle, 3);
    sViewsWithIds.put(R.id.btnPositive, 4);
  }

  public ProgressDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the CardView root at slot 0 and the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ProgressDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (ProgressBar) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    ((CardView) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting this keeps hasPendingBindings true until the first executeBindings.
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
    // Returns true for every id without storing anything, since there are no variables.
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
