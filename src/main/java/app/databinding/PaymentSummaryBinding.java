/*
 * Concrete binding for a payment summary layout. mapBindings fills a seven-slot array, with the
 * root ConstraintLayout in slot 0 and six views from VIEWS_WITH_IDS in slots 1 to 6, and the
 * private constructor hands them to ContactUsBinding2. mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it. There are no variables or observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * PaymentSummaryBinding - DataBinding for PaymentSummary
 */
public class PaymentSummaryBinding extends ContactUsBinding2 {
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.second_divider, 1);
        VIEWS_WITH_IDS.put(R.id.summary_text, 2);
        VIEWS_WITH_IDS.put(R.id.cvs, 3);
        VIEWS_WITH_IDS.put(R.id.pay_now, 4);
        VIEWS_WITH_IDS.put(R.id.add_credit_card, 5);
        VIEWS_WITH_IDS.put(R.id.footer_text, 6);
    }

    public long mDirtyFlags = -1L;

    public PaymentSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not the slot order: add_credit_card (5), cvs
        // (3), root (0), footer_text (6), pay_now (4), second_divider (1), summary_text (2). Three
        // of them are Buttons, so a swap among those compiles and binds the wrong button.
        super(bindingComponent, root, 0, 
            (Button) bindings[5], 
            (Button) bindings[3], 
            (ConstraintLayout) bindings[0], 
            (TextView) bindings[6], 
            (Button) bindings[4], 
            (View) bindings[1], 
            (TextView) bindings[2]);
        // container is the inherited field. Its tag is cleared before the root is tagged with this
        // binding.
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
