/*
 * Concrete binding for the summary layout. The id map places the two text views at slots 2 and 3.
 * Slot 0 becomes contentLayout, and slot 1, when filled, is passed to ViewRootBinding.bind. The
 * constructor then tags the root with this binding and schedules a rebind, whose cycle only clears
 * a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class SummaryBindingImpl extends SummaryBinding  {

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.bill_summary_email_card_view_title, 2);
        VIEW_ID_MAP.put(R.id.tv_info_title, 3);
        }

    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }
    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view with id bill_summary_email_card_view_title becomes titleView (slot 2), and the
        // view with id tv_info_title becomes footerView (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        // Slot 1 may be null, in which case binding is skipped; the returned binding is not stored
        // in a field.
        if (bindings[1] != null) {
            ViewRootBinding.bind((View) bindings[1]);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
