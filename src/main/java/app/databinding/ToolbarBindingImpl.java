/*
 * Concrete binding for the toolbar layout. The id map fills slots 1 to 6, and slot 0 holds the
 * Toolbar root. The constructor hands all seven views to ToolbarBinding, tags the root and
 * schedules a rebind. The usage and web-view bindings hold this type for their included toolbar
 * and forward invalidation, lifecycle and execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class ToolbarBindingImpl extends ToolbarBinding  {

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.toolbar_layout_container, 1);
        VIEW_ID_MAP.put(R.id.toolbar_logo, 2);
        VIEW_ID_MAP.put(R.id.toolbar_title, 3);
        VIEW_ID_MAP.put(R.id.toolbar_title_badge, 4);
        VIEW_ID_MAP.put(R.id.toolbar_subtitle, 5);
        VIEW_ID_MAP.put(R.id.toolbar_right_button, 6);
        }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. After the Toolbar (slot 0), container (slot 1)
        // and logo (slot 2), the views passed are the right button (slot 6), subtitle (slot 5),
        // title (slot 3) and badge (slot 4).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.toolbar.setTag(null);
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
