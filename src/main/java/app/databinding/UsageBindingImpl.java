/*
 * Concrete binding for a screen with a toolbar, a progress bar, paired label and value texts, an
 * email button, a list and a no-records text. The static tables list twelve child ids (slots 2 to
 * 13) and one included layout at slot 1, so the constructor gets a fourteen-slot array. It passes
 * the views and the toolbar's binding to ListScreenBinding and makes this binding the toolbar's
 * container. Invalidation, pending checks, lifecycle owner and execution each handle this
 * binding's own flag and then the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pk.com.onic.R;

public class UsageBindingImpl extends ListScreenBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.progress_bar, 2);
        VIEW_ID_MAP.put(R.id.textViewMobileNo, 3);
        VIEW_ID_MAP.put(R.id.textViewMobileNoValue, 4);
        VIEW_ID_MAP.put(R.id.textViewType, 5);
        VIEW_ID_MAP.put(R.id.textViewTypeValue, 6);
        VIEW_ID_MAP.put(R.id.textViewStart, 7);
        VIEW_ID_MAP.put(R.id.textViewStartValue, 8);
        VIEW_ID_MAP.put(R.id.textViewEnd, 9);
        VIEW_ID_MAP.put(R.id.textViewEndValue, 10);
        VIEW_ID_MAP.put(R.id.button_email, 11);
        VIEW_ID_MAP.put(R.id.recycleview_usage, 12);
        VIEW_ID_MAP.put(R.id.textViewNoRecords, 13);
        // Fourteen slots in total. The view at slot 0 contains one include tagged toolbar, which
        // is inflated from R.layout.toolbar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
    }

    public UsageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, VIEW_ID_MAP));
    }
    private UsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the toolbar's ToolbarBinding object built for the include, not a View,
        // hence the cast to ToolbarBinding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (app.databinding.ToolbarBinding) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this binding.
        setContainedBinding(this.toolbarBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 2 (bit 1); any non-zero value makes hasPendingBindings report
                // true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so one pass over this binding refreshes both.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOnFragment(com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment onFragment) {
        mOnFragment = onFragment;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing this binding's flags, so executing
        // the parent updates both.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
