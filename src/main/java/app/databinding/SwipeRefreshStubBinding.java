/*
 * Binds a RelativeLayout screen holding an included toolbar, a SwipeRefreshLayout and two
 * ViewStubs for content and error layouts. mapBindings fills five slots (0 root, 1 toolbar, 2
 * srLayout, 3 stubContainer, 4 stubErrorLayout), and the stubs are wrapped in ViewStubProxy before
 * they reach SwipeRefreshBindingBase. Rebinds cascade to the toolbar binding and to whichever stub
 * bindings have been inflated, and the toolbar also receives the lifecycle owner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pk.com.onic.R;

public class SwipeRefreshStubBinding extends SwipeRefreshBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srLayout, 2);
        sViewsWithIds.put(R.id.stubContainer, 3);
        sViewsWithIds.put(R.id.stubErrorLayout, 4);
    }

    public SwipeRefreshStubBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sIncludes and sViewsWithIds
    private SwipeRefreshStubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SwipeRefreshLayout) bindings[2],
                new ViewStubProxy((ViewStub) bindings[3]),
                new ViewStubProxy((ViewStub) bindings[4]),
                (ToolbarBinding) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Links each proxy back to this binding, so a layout inflated from the stub gets its
        // binding tied to this one.
        this.stubContainer.setContainingBinding(this);
        this.stubErrorContainer.setContainingBinding(this);
        // Registers the toolbar as a child of this binding. This is skipped if slot 1 was empty.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.toolbarBinding);
        // A stub has no binding until it is inflated, so each one is run only once getBinding
        // returns non-null. Before that, only the toolbar is executed.
        if (this.stubContainer.getBinding() != null) {
            executeBindingsOn(this.stubContainer.getBinding());
        }
        if (this.stubErrorContainer.getBinding() != null) {
            executeBindingsOn(this.stubErrorContainer.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit. Invalidating the toolbar too keeps hasPendingBindings
            // true until both have executed.
            mDirtyFlags = 0x2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
