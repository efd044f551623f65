/*
 * Concrete binding for the pay now card. VIEW_ID_MAP puts seven ids at slots 1 to 7, and the
 * constructor fills an eight-slot array, passes slots 1 to 7 to the superclass in order, tags the
 * root with this binding and marks it dirty. The root layout in slot 0 only has its tag cleared
 * and is not passed on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the pay now card: divider, two buttons, an info icon and three texts.
 */
public class PayNowCardBinding extends ButtonRowBindingBase {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // The divider is cast to plain View, so any view type with this id is accepted.
    VIEW_ID_MAP.put(R.id.pay_now_divider, 1);
    VIEW_ID_MAP.put(R.id.btn_view_bills, 2);
    VIEW_ID_MAP.put(R.id.btn_pay_now, 3);
    VIEW_ID_MAP.put(R.id.iv_pay_now_info, 4);
    VIEW_ID_MAP.put(R.id.tv_pay_now_amount, 5);
    VIEW_ID_MAP.put(R.id.tv_pay_now_title, 6);
    VIEW_ID_MAP.put(R.id.tv_pay_now_message, 7);
  }

  public long mDirtyFlags = -1L;

  public PayNowCardBinding(DataBindingComponent bindingComponent, View root) {
    // Size 8 is slot 0 plus the seven mapped ids, so adding an id means raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
  }

  private PayNowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
    // Accepts any variable id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
