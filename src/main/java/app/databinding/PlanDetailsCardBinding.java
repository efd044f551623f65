/*
 * Concrete binding for a card with collapsed and expanded layouts. VIEW_ID_MAP gives 25 ids the
 * slots 1 to 25; the constructor has the library fill a 26-slot array, casts each slot to its view
 * type and passes them to the superclass, then tags the root with this binding and marks it dirty.
 * No variables or observables exist, so executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for a call record row: a collapsed summary and an expanded detail part in one card.
 */
public class PlanDetailsCardBinding extends ProfileCardBindingBase {
  /**
   * Keys are view ids and values are slots; SparseIntArray.put replaces an existing key, so a
   * repeated id keeps only its last slot and leaves the earlier slot empty.
   */
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.iv_usage_icon, 1);
    VIEW_ID_MAP.put(R.id.layout_collapsed, 2);
    VIEW_ID_MAP.put(R.id.layout_expanded, 3);
    VIEW_ID_MAP.put(R.id.tv_country, 4);
    VIEW_ID_MAP.put(R.id.tv_country_value, 5);
    VIEW_ID_MAP.put(R.id.tv_title, 6);
    VIEW_ID_MAP.put(R.id.tv_from, 7);
    VIEW_ID_MAP.put(R.id.tv_subtitle, 8);
    VIEW_ID_MAP.put(R.id.tv_label, 9);
    VIEW_ID_MAP.put(R.id.tv_value, 10);
    VIEW_ID_MAP.put(R.id.tv_from_value, 11);
    VIEW_ID_MAP.put(R.id.tv_amount, 12);
    VIEW_ID_MAP.put(R.id.tv_date, 13);
    VIEW_ID_MAP.put(R.id.tv_status, 14);
    VIEW_ID_MAP.put(R.id.tv_to, 15);
    VIEW_ID_MAP.put(R.id.tv_note, 16);
    VIEW_ID_MAP.put(R.id.tv_footer, 17);
    VIEW_ID_MAP.put(R.id.tv_extra, 18);
    VIEW_ID_MAP.put(R.id.tv_hint, 19);
    VIEW_ID_MAP.put(R.id.tv_to_value, 20);
    VIEW_ID_MAP.put(R.id.tv_balance, 21);
    VIEW_ID_MAP.put(R.id.tv_total, 22);
    VIEW_ID_MAP.put(R.id.tv_tax, 23);
    VIEW_ID_MAP.put(R.id.tv_discount, 24);
    VIEW_ID_MAP.put(R.id.tv_fee, 25);
  }

  public long mDirtyFlags = -1L;

  public PlanDetailsCardBinding(DataBindingComponent bindingComponent, View root) {
    // 26 is slot 0, the card root, plus the 25 mapped ids; adding an id means adding a slot and
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, VIEW_ID_MAP));
  }

  private PlanDetailsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is slots 1 to 3, then the card from slot 0, then slots 4 to 25; for
    // example tv_country maps to 4, so bindings[4] becomes the fifth view argument. A slot that
    // stays empty is passed as null, since casting null succeeds.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]);
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    // Lets the library map the root view back to this binding.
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
      // True from construction until executeBindings runs, since invalidateAll sets the flag to 1.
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
