/*
 * Concrete binding for a navigation card item. mapBindings fills a three-slot array: the root
 * CardView in slot 0, text_section in slot 1 and nav_icon in slot 2. The private constructor
 * passes them to RewardCardBinding in the order icon, card, text. mDirtyFlags records a pending
 * rebind between invalidateAll and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * NavCardItemBinding - DataBinding for NavCardItem
 */
public class NavCardItemBinding extends RewardCardBinding {
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.text_section, 1);
        VIEWS_WITH_IDS.put(R.id.nav_icon, 2);
    }

    public long mDirtyFlags = -1L;

    public NavCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private NavCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 
            (android.widget.ImageView) bindings[2], 
            (androidx.cardview.widget.CardView) bindings[0], 
            (android.widget.TextView) bindings[1]);
        // The tag on the inherited card field is cleared before the root is tagged with this
        // binding under R.id.dataBinding.
        this.card.setTag(null);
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
            if (mDirtyFlags != 0) return true;
        }
        return false;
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
