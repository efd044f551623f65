package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

/**
 * Data binding for the upcoming bill card: header, title, amount, info icon, a charges list and a disclaimer.
 */
public class UpcomingBillBinding extends ListItemBindingBase {
  public static final SparseIntArray VIEW_ID_MAP;
  static {
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(R.id.upcoming_item, 1);
    VIEW_ID_MAP.put(R.id.upcoming_header, 2);
    VIEW_ID_MAP.put(R.id.upcoming_title, 3);
    VIEW_ID_MAP.put(R.id.upcoming_amount, 4);
    VIEW_ID_MAP.put(R.id.upcoming_info, 5);
    VIEW_ID_MAP.put(R.id.upcoming_charges_list, 6);
    VIEW_ID_MAP.put(R.id.upcoming_disclaimer, 7);
    VIEW_ID_MAP.put(R.id.upcoming_note, 8);
  }

  public long mDirtyFlags = -1L;

  public UpcomingBillBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_MAP));
  }

  private UpcomingBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[8]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
