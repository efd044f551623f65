/*
 * Binds a help screen with an included toolbar, header and search text, an FAQ RecyclerView, a
 * ProgressBar, a contact button, and a footer that holds another button. mapBindings fills nine
 * slots from sIncludes and sViewsWithIds, and the private constructor casts them into the argument
 * order that ListContainerBaseBinding expects. The child binding in content is registered as
 * contained, invalidated along with this one, and executed, checked and given the lifecycle owner
 * through the overrides below. This binding itself has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import pk.com.onic.R;

public class HelpScreenBinding extends ListContainerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Nine slots: 0 is the root ConstraintLayout, 1 is the included toolbar, and 2 through 8
        // are the ids registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1}, new int[]{R.layout.toolbar});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.faq_sec_list, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.contact_us_button, 6);
        sViewsWithIds.put(R.id.flFooter, 7);
        sViewsWithIds.put(R.id.btn_cant_find, 8);
    }

    public HelpScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sIncludes and sViewsWithIds
    private HelpScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are not in slot order. Slot 8 (btn_cant_find) comes first, then 6
        // (contact_us_button), 4, 7, 2, 5, 3, and last the toolbar binding in slot 1.
        super(bindingComponent, root, 1,
                (Button) bindings[8],
                (Button) bindings[6],
                (RecyclerView) bindings[4],
                (FrameLayout) bindings[7],
                (TextView) bindings[2],
                (ProgressBar) bindings[5],
                (TextView) bindings[3],
                (ToolbarBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers the child so it is treated as part of this binding. This is skipped when the
        // base left content null.
        if (this.content != null) {
            setContainedBinding(this.content);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. The child is invalidated too, so both report pending
            // bindings until they have executed.
            mDirtyFlags = 0x2L;
        }
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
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
