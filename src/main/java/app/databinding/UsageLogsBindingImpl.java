/*
 * Concrete binding for the usage logs screen, which includes the toolbar layout. mapBindings fills
 * an eighteen-slot array: slot 0 is the root LinearLayout, slot 1 is the ToolbarBinding created
 * for the include, and slots 2 to 17 are the views listed in VIEWS_WITH_IDS. The toolbar binding
 * is kept in this class's own field and registered as contained. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner act on this binding and then pass
 * through to the toolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import pk.com.onic.R;

public class UsageLogsBindingImpl extends UsageLogsBinding {
    /**
     * The 18 slots are the root, the toolbar include and sixteen id-mapped views. setIncludes(0,
     * ...) marks the toolbar as included directly under the root and bound into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(18);
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEWS_WITH_IDS.put(R.id.usage_logs_subtitle_textView, 2);
        VIEWS_WITH_IDS.put(R.id.usage_logs_subtitle_note_textView, 3);
        VIEWS_WITH_IDS.put(R.id.progress_bar, 4);
        VIEWS_WITH_IDS.put(R.id.usage_type_label, 5);
        VIEWS_WITH_IDS.put(R.id.usage_type, 6);
        VIEWS_WITH_IDS.put(R.id.usage_period_label, 7);
        VIEWS_WITH_IDS.put(R.id.usage_period_start_label, 8);
        VIEWS_WITH_IDS.put(R.id.date_barrier, 9);
        VIEWS_WITH_IDS.put(R.id.button_main, 10);
        VIEWS_WITH_IDS.put(R.id.usage_period_from_date, 11);
        VIEWS_WITH_IDS.put(R.id.usage_period_from, 12);
        VIEWS_WITH_IDS.put(R.id.view_underline, 13);
        VIEWS_WITH_IDS.put(R.id.usage_to_title, 14);
        VIEWS_WITH_IDS.put(R.id.usage_period_end_label, 15);
        VIEWS_WITH_IDS.put(R.id.usage_period_to, 16);
        VIEWS_WITH_IDS.put(R.id.view_underline_1, 17);
    }

    public final ToolbarBinding toolbarBinding;
    public long mDirtyFlags = -1L;

    public UsageLogsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private UsageLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not in number order. For example,
        // button_main in slot 10 comes first as button, and date_barrier in slot 9 comes second.
        super(bindingComponent, root, 0, (Button) bindings[10], (Barrier) bindings[9], (ProgressBar) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[15], (ImageView) bindings[12], (TextView) bindings[11], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[16], (TextView) bindings[14], (Spinner) bindings[6], (TextView) bindings[5], (View) bindings[13], (View) bindings[17]);
        // This must be assigned before the invalidateAll at the end of the constructor, which
        // calls toolbarBinding.invalidateAll and would throw NullPointerException on a null field.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Running the toolbar's pending bindings after clearing this binding's flags lets one
        // executeBindings call refresh both layouts.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind keeps the whole screen pending, even when this binding's own
        // flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Non-zero flags keep hasPendingBindings true until executeBindings runs. The toolbar
            // is invalidated too, and requestRebind schedules the pass.
            mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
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
