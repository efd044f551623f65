/*
 * Concrete binding for the contact-us screen, which includes the toolbar layout. mapBindings fills
 * a seven-slot array: it creates a ToolbarBinding for the include in slot 1 and takes the other
 * views from VIEWS_WITH_IDS. The toolbar is registered as a contained binding. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding first and
 * then on the toolbar's.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pk.com.onic.R;

public class ContactUsBindingImpl extends ContactUsBinding {

    /**
     * Sized for the seven binding slots. setIncludes(0, ...) says the root in slot 0 includes the
     * "toolbar" layout, whose binding goes to slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(
            7);
    public static final android.util.SparseIntArray    VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        VIEWS_WITH_IDS = new android.util.SparseIntArray();
        // Views with ids fill slots 2 to 6. For example, R.id.btn_return goes to slot 5 and
        // reaches the superclass as btnReturn.
        VIEWS_WITH_IDS.put(R.id.header_text, 2);
        VIEWS_WITH_IDS.put(R.id.swipe_container, 3);
        VIEWS_WITH_IDS.put(R.id.contact_us_list, 4);
        VIEWS_WITH_IDS.put(R.id.btn_return, 5);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 6);
    }

    public long mDirtyFlags = -1L;

    public ContactUsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        7,
                        INCLUDES,
                        VIEWS_WITH_IDS));
    }

    private ContactUsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Reserves one local field slot for the superclass. The casts follow the superclass
        // parameter order, not the slot order.
        super(bindingComponent,
                root,
                1,
                (Button) bindings[5],
                (RecyclerView) bindings[4],
                (TextView) bindings[2],
                (ProgressBar) bindings[6],
                (SwipeRefreshLayout) bindings[3],
                (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the toolbar as contained makes this binding its parent. This needs the
        // toolbarBinding field that the superclass constructor has just set, and the invalidateAll
        // call below needs it too.
        setContainedBinding(this.toolbarBinding);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags are cleared, so a single
        // executeBindings call refreshes both layouts.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts as pending for the whole screen, even when this
        // binding's own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value, here 2, makes hasPendingBindings true until executeBindings
            // runs. The toolbar is invalidated as well before the rebind is requested.
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
