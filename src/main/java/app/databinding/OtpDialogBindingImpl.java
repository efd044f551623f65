/*
 * Concrete dialog binding: the constructor maps a two-slot array, clears the root's tag, takes the
 * code view from slot 1 into the inherited field, tags the root with this binding and marks it
 * dirty. No variables exist, so executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the subscription dialog; only the root is bound.
 */
public class OtpDialogBindingImpl extends OtpDialogBinding {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.otpView, 1);
  }

  public long mDirtyFlags = -1L;

  public OtpDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 2 is slot 0 plus otpView at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
  }

  private OtpDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Assigned after super because the base constructor takes no view arguments; slot 1 holds this
    // view because VIEW_ID_MAP maps its id to 1.
    this.otpView = (com.alsabex.selfcare.v2.widgets.OtpView) bindings[1];
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
