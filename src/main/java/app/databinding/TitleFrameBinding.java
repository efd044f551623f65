/*
 * Concrete data binding for a FrameLayout holding one title TextView. It binds no variables, so
 * its only state is a dirty-flag word that marks whether a rebind is pending. The constructor maps
 * two slots (the root frame and the title) and passes the title to the superclass. It then tags
 * the root with this binding and invalidates once, so a first rebind is queued.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class TitleFrameBinding
        extends RecyclerBindingBase2
{

    public static final SparseIntArray viewIdMap;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title, 1);
    }
    /**
     * Starts as -1 (all bits set), so hasPendingBindings reports true until executeBindings first
     * clears it.
     */
    public long dirtyFlags = -1L;


    public TitleFrameBinding(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // The bound views are mapped once and handed to the superclass before the rest of the setup.
    private TitleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slot 0 is the root frame and slot 1 is the view mapped from R.id.title in viewIdMap.
        super(bindingComponent, root,  0, (TextView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
