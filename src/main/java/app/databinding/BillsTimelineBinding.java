/*
 * Binds a list screen with an included toolbar, a timeline RecyclerView and a progress bar.
 * mapBindings fills a four-slot array: slot 0 holds the LinearLayout root and slot 1 holds the
 * ToolbarBinding built from the included layout. The constructor registers the toolbar as a
 * contained binding. Every later invalidate, pending check, execute pass and lifecycle owner
 * change is then passed on to it, so the two bindings update as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;

public class BillsTimelineBinding extends ListBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0, the root, holds one include named toolbar. Its binding goes into slot 1 and is
    // inflated from R.layout.toolbar.
    sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bills_timeline_list, 2);
    sViewsWithIds.put(R.id.bills_progress_bar, 3);
  }

  public BillsTimelineBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BillsTimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[2]
        , (ToolbarBinding) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Makes this binding the toolbar's container, so the toolbar's rebind requests go through this
    // binding instead of scheduling their own pass.
    setContainedBinding(this.toolbarBinding);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The rebind bit here is 0x2, which leaves bit 0x1 for the one local field counted in the
      // super call.
      mDirtyFlags = 0x2L;
    }
    // The toolbar is invalidated too, so the next pass refreshes it along with this layout.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, because the toolbar's bindings only run
    // inside this binding's pass.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings as part of this pass.
    executeBindingsOn(toolbarBinding);
  }
  /**
   * Although it is declared after the methods, this initializer still runs right after the super
   * call and before the constructor body calls invalidateAll, so invalidateAll's 0x2 replaces it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner keeps any lifecycle-aware data in the toolbar observed under the same
    // owner as this screen.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
