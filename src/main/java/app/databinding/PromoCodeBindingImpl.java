/*
 * Concrete binding for a reward incentive row. VIEW_ID_MAP places twelve ids in slots 1 to 12, and
 * the constructor fills a 13-slot array and passes those slots in order to the base, which also
 * finds three views by id itself. The root is tagged with this binding and marked dirty; with no
 * variables, executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for one incentive of a reward.
 */
public class PromoCodeBindingImpl extends PromoCodeBinding {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    // For example incentive_summary maps to 1, so bindings[1] becomes the first view argument,
    // incentiveSummary.
    VIEW_ID_MAP.put(R.id.incentive_summary, 1);
    VIEW_ID_MAP.put(R.id.incentive_desc, 2);
    VIEW_ID_MAP.put(R.id.incentive_unlimited, 3);
    VIEW_ID_MAP.put(R.id.redeem_count, 4);
    VIEW_ID_MAP.put(R.id.tv_promo_code, 5);
    VIEW_ID_MAP.put(R.id.iv_title_copy, 6);
    VIEW_ID_MAP.put(R.id.tv_copy_promo_code, 7);
    VIEW_ID_MAP.put(R.id.iv_qr_code, 8);
    VIEW_ID_MAP.put(R.id.tv_label_bar_code_reference, 9);
    VIEW_ID_MAP.put(R.id.tv_bar_code_reference, 10);
    VIEW_ID_MAP.put(R.id.tv_fetch_voucher_title, 11);
    VIEW_ID_MAP.put(R.id.tv_fetch_voucher_description, 12);
  }

  public long mDirtyFlags = -1L;

  public PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 13 is slot 0 plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_MAP));
  }

  private PromoCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout in slot 0 is not passed on; only its tag is cleared.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings stays true until
    // executeBindings sets it to 0.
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
    // Accepts every variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
