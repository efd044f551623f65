/*
 * Concrete binding for the bill header layout. The public constructor has mapBindings walk the
 * view tree into a five-slot array, and the private constructor hands the typed slots to
 * BillBinding. Its only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports true in between. There are no variables or observed fields to
 * bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * BillBindingImpl - Concrete DataBinding implementation for Bill
 */
public class BillBindingImpl extends BillBinding {
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 holding the layout root.
     * For example, R.id.bill_text lands in slot 4, which the private constructor passes on as
     * billText.
     */
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.current_bill_container, 2);
        VIEWS_WITH_IDS.put(R.id.title_text, 3);
        VIEWS_WITH_IDS.put(R.id.bill_text, 4);
    }

    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public BillBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private BillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
            (android.widget.TextView) bindings[4], 
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], 
            (android.widget.TextView) bindings[3]);
        if (bindings[1] != null) {
            // the included layout is bound, but its binding is not kept
            ViewRootBinding.bind((View) bindings[1]);
        }
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under R.id.dataBinding is what lets DataBindingUtil.getBinding
        // return it for the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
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
        // No variable ids are defined, so nothing is stored and the call returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
