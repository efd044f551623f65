/*
 * Concrete data binding whose layout root is itself the title TextView, so one mapped slot covers
 * the whole view tree. No variables are bound, and only the dirtyFlags word tracks pending work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import pk.com.onic.R;

public class TitleTextBinding
        extends TitleBaseBinding2
{

    public long dirtyFlags = -1L;

    public TitleTextBinding(DataBindingComponent bindingComponent, View root)
    {
        // With one slot and no include or id maps, mapBindings returns just the root at index 0,
        // which is cast to TextView.
        super(bindingComponent, root,0, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);

        // Clears the plain layout tag on the title view; the root is then tagged under the
        // separate R.id.dataBinding key.
        title.setTag(null);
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
