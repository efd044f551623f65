/*
 * Concrete binding for the error layout. A static map turns child view ids into slots of a
 * bindings array. The constructor gathers the views into that array, hands them to ErrorBinding,
 * registers itself on the root and schedules a first rebind. With no variables or expressions, the
 * bind cycle only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class ErrorBindingImpl extends ErrorBinding  {

    /**
     * Assigns slots 1 to 6 to the child ids. Slot 0 is not in the map, and the constructor reads
     * it as the RelativeLayout passed as llBaseLayout.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.error_image_view, 1);
        VIEW_ID_MAP.put(R.id.error_text_view, 2);
        VIEW_ID_MAP.put(R.id.error_text_view_body, 3);
        VIEW_ID_MAP.put(R.id.error_text_view_footer, 4);
        VIEW_ID_MAP.put(R.id.fragment_base_layout_refresh_container, 5);
        VIEW_ID_MAP.put(R.id.fragment_base_layout_refresh, 6);
        }

    public ErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
    }
    /**
     * Slot order differs from parameter order. For example, the refresh TextView in slot 6 is the
     * sixth view argument, while the refresh container in slot 5 comes last. A view of another
     * type at a mapped id fails here with ClassCastException.
     */
    private ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.llBaseLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, where the library's getBinding
        // lookup finds it later.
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

    /**
     * The layout declares no variables, so every id is reported as set and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, because there are no expressions to evaluate; hasPendingBindings then
     * reports false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
