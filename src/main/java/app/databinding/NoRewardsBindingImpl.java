/*
 * Concrete binding for an empty state card. VIEW_ID_MAP assigns four ids to slots 1 to 4, and the
 * constructor fills a five-slot array from the layout and passes the views on in the superclass's
 * parameter order, then tags the root and requests a rebind; executeBindings has nothing to set
 * and just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the empty state card: image, title, subtitle and an action button; slot 0 is the root layout.
 */
public class NoRewardsBindingImpl extends ButtonCardBinding {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // For example, btn_empty_action maps to 1, so bindings[1] is cast to MaterialButton and passed
    // as the first view argument.
    VIEW_ID_MAP.put(R.id.btn_empty_action, 1);
    VIEW_ID_MAP.put(R.id.card_view_image, 2);
    VIEW_ID_MAP.put(R.id.tv_empty_subtitle, 3);
    VIEW_ID_MAP.put(R.id.tv_empty_title, 4);
  }

  public long mDirtyFlags = -1L;

  public NoRewardsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 5 is slot 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_MAP));
  }

  private NoRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root layout, goes third, so argument order does not follow slot order here.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
