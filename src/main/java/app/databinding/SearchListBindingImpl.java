/*
 * Binds the search list layout: etSearch and rvCountries map to slots 1 and 2, and the
 * LinearLayout root sits in slot 0 of a three-slot array. There are no variables, so the rebind
 * cycle only sets and clears pendingFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;

public class SearchListBindingImpl extends SearchListBaseBinding {
  public long pendingFlags = -1L;

  /**
   * Static and shared by all instances. It is filled once when the class loads, before any
   * constructor uses it.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.etSearch, 1);
    viewIdMap.put(R.id.rvCountries, 2);
  }

  public SearchListBindingImpl(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdMap));
  }

  private SearchListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Slot 1 becomes etSearch and slot 2 becomes countryList.
    super(bindingComponent, view, 0, (EditText) bindings[1],
        (RecyclerView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Leaves pendingFlags at 1 and schedules the first executeBindings.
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
