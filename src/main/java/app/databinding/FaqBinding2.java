/*
 * Concrete data binding for a FAQ-style screen that maps the views of one layout, wires in two
 * included bindings (a toolbar and a help-search item) and keeps a dirty-flag word for its own
 * state. Construction maps all eight view slots once, hands them to the superclass, registers the
 * included bindings and queues a first rebind. The execute, pending-check, invalidate and
 * lifecycle-owner calls each handle this binding's own part and are then forwarded to both
 * included bindings. Within this class, dirtyFlags is changed and checked only inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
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

public class FaqBinding2
        extends ContainerBaseBinding
{

    /**
     * Describes the includes under root slot 0: the toolbar layout fills slot 1 and the
     * help-search layout fills slot 2, out of eight slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    static
    {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
                0,
                new String[]{"toolbar", "layout_help_search_item"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.layout_help_search_item});

        // Maps plain view ids to the remaining slots 3 to 7, which the private constructor casts
        // to their view types.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_text, 3);
        viewIdMap.put(R.id.swipe_container, 4);
        viewIdMap.put(R.id.faq_cat_list, 5);
        viewIdMap.put(R.id.contact_us_button, 6);
        viewIdMap.put(R.id.progress_bar, 7);
    }

    public FaqBinding2(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    // The bound views are mapped once and handed to the superclass before the rest of the setup.
    private FaqBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 2,
                (Button) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3],
                (ProgressBar) bindings[7], (BaseTextBinding) bindings[2],
                (SwipeRefreshLayout) bindings[4], (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers each included binding as a child only when it is present, so the superclass
        // tracks it along with this one.
        ViewDataBinding helpSearchBinding = (BaseTextBinding) placeholder;
        if (helpSearchBinding != null)
        {
            setContainedBinding(helpSearchBinding);
        }
        ViewDataBinding toolbarBinding = (ToolbarBinding) content;
        if (toolbarBinding != null)
        {
            setContainedBinding(toolbarBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Queues the first rebind so the initial executeBindings also runs the included bindings.
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        synchronized (this)
        {
            dirtyFlags = 0L;
        }
        ((ToolbarBinding) content).executePendingBindings();
        ((BaseTextBinding) placeholder).executePendingBindings();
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
        if (((ToolbarBinding) content).hasPendingBindings())
        {
            return true;
        }
        if (((BaseTextBinding) placeholder).hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // A single flag bit (value 4) is enough to mark pending work, because no variables or
            // observed fields are bound here.
            dirtyFlags = 4L;
        }
        ((ToolbarBinding) content).invalidateAll();
        ((BaseTextBinding) placeholder).invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        ((ToolbarBinding) content).setLifecycleOwner(lifecycleOwner);
        ((BaseTextBinding) placeholder).setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports every variable id as accepted while storing nothing.
     */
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
