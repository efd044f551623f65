/*
 * Binds the profile screen. A LinearLayout root holds a ConstraintLayout that includes the
 * toolbar, plus a swipe-refresh layout, a RecyclerView, a progress bar and an app-version text.
 * mapBindings fills a seven-slot array, with the toolbar's binding at slot 2 and the other views
 * at slots 3 to 6. The toolbar is registered as a contained binding, and invalidation, pending
 * checks, execution and the lifecycle owner are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pk.com.onic.R;

public class ProfileBinding extends AbstractProfileBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits in slot 1, the inner ConstraintLayout, not in the root. Its binding goes to
    // slot 2 and is inflated from R.layout.toolbar.
    sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_layout, 3);
    sViewsWithIds.put(R.id.profile_list, 4);
    sViewsWithIds.put(R.id.profile_progress, 5);
    sViewsWithIds.put(R.id.tvAppVersion, 6);
  }

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: slot 4 is the list, 5 the progress bar, 3 the
    // swipe layout, 2 the toolbar and 6 the version text.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (ProgressBar) bindings[5]
        , (SwipeRefreshLayout) bindings[3]
        , (ToolbarBinding) bindings[2]
        , (TextView) bindings[6]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // From here on, the toolbar's rebind requests are routed through this binding.
    setContainedBinding(this.toolbarBinding);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the rebind bit, and 0x1 below it is left for the one local field counted in the
      // super call.
      mDirtyFlags = 0x2L;
    }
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
    // The toolbar's bindings only run from this binding's pass, so its pending work is reported
    // here.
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
    // Executes the toolbar's bindings as part of this pass.
    executeBindingsOn(toolbarBinding);
  }
  /**
   * Its place after the methods does not change when it runs: right after super and before the
   * constructor body's invalidateAll.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar observes its lifecycle-aware data with the same owner as this screen.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
