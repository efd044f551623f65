/*
 * Concrete binding for the FAQ dialog layout. The static id map assigns slots 1 to 7 to the child
 * views. The constructor collects the views into an eight-slot array and passes them to
 * FaqDialogBinding. It then tags the root with itself and forces a first rebind. The layout has no
 * variables or expressions, so its bind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class FaqDialogBindingImpl extends FaqDialogBinding  {

    /**
     * Slot 0 is absent from the map; the constructor reads it as the root CardView and clears its
     * tag.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tvTitle, 1);
        VIEW_ID_MAP.put(R.id.tvSubTitle, 2);
        VIEW_ID_MAP.put(R.id.cvFaqContainer, 3);
        VIEW_ID_MAP.put(R.id.tvFaqTitle, 4);
        VIEW_ID_MAP.put(R.id.tvFaqDes, 5);
        VIEW_ID_MAP.put(R.id.btnPositive, 6);
        VIEW_ID_MAP.put(R.id.btnNegative, 7);
        }

    public FaqDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }
    private FaqDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in reverse slot order: negativeButton takes slot 7 and title takes slot 1,
        // matching the superclass parameter list rather than the map order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets a later getBinding on the root return this
        // instance.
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
