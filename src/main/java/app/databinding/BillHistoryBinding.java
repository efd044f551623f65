/*
 * Binds a bill history layout whose root holds an included toolbar, a RecyclerView and a
 * ProgressBar, and passes these views to ProgressListBaseBinding. The public constructor has
 * mapBindings fill a four-slot array from the tables built in the static block. The private
 * constructor casts the slots, registers the stateView child and marks everything dirty. There are
 * no variables, so executeBindings only clears the flags and runs the stateView child, and the
 * other overrides keep that child in step as well.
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

public class BillHistoryBinding extends ProgressListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 0x2 at the end of
     * construction, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Four slots: 0 is the root, 1 is the included toolbar's binding (the include sits under
        // root slot 0), 2 is bill_history_list and 3 is progress_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_history_list, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public BillHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sIncludes and sViewsWithIds
    private BillHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (LinearLayout) bindings[0],
                (ProgressBar) bindings[3],
                (ToolbarBinding) bindings[1]);
        this.container.setTag(null);
        if (this.stateView != null) {
            setContainedBinding(this.stateView);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the stateView child's pending bindings within this same pass.
        executeBindingsOn(this.stateView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.stateView.setLifecycleOwner(lifecycleOwner);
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
