/*
 * Concrete binding for a FAQ item. mapBindings fills a two-slot array, with the root LinearLayout
 * in slot 0 and the FAQ text in slot 1, and both go to FaqBinding. The pending state is the
 * mDirtyFlags value that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * FaqBindingImpl - DataBinding for FAQ items
 */
public class FaqBindingImpl extends FaqBinding {

    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.support_dynamic_faq_text, 1);
    }

    public long mDirtyFlags = -1L;

    public FaqBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private FaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (android.widget.LinearLayout) bindings[0],
            (android.widget.TextView) bindings[1]);
        // container is the root from slot 0, so this clears the layout tag on the root before the
        // root is tagged with this binding.
        this.container.setTag(null);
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
            // The check reads the flags under the same lock that invalidateAll and executeBindings
            // use for their writes.
            return mDirtyFlags != 0;
        }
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
