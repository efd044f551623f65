/*
 * Concrete binding for a layout holding a single "see all" button. mapBindings fills a two-slot
 * array, with the root LinearLayout in slot 0 and btnSeeAll in slot 1, and only the button goes to
 * RecyclerBindingBase2. invalidateAll sets mDirtyFlags and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports true in between.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * SeeAllButtonBinding - DataBinding for SeeAllButton
 */
public class SeeAllButtonBinding extends RecyclerBindingBase2 {
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.btnSeeAll, 1);
    }

    public long mDirtyFlags = -1L;

    public SeeAllButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private SeeAllButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is not passed on. The next statement casts it to LinearLayout and
        // clears its layout tag.
        super(bindingComponent, root, 0, 
            (Button) bindings[1]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
