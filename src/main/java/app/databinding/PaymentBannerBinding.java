/*
 * Concrete binding for the bill payment banner with no variables. The constructor maps a
 * LinearLayout root and two ids into three slots and passes the button and text to
 * BannerBaseBinding. It then schedules a rebind that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

public class PaymentBannerBinding extends BannerBaseBinding {
  public static final SparseIntArray sIdsMap = new SparseIntArray();

  static {
      sIdsMap.put(R.id.tv_banner_desc, 1);
      sIdsMap.put(R.id.btn_retry_payment, 2);
  }

  /**
   * Nonzero from the start (-1), so a pending binding is reported until executeBindings resets it
   * to 0.
   */
  public long mDirtyFlags = -1L;

  public PaymentBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsMap));
  }

  // Receives the views mapped from the layout
  private PaymentBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes the button before the text, so slot 2 (btn_retry_payment) is passed ahead of
    // slot 1 (tv_banner_desc).
    super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Stored under R.id.dataBinding, a key separate from the plain tag cleared above.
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
