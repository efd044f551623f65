/*
 * Binds an inquiry form with subject, inquiry and description inputs, their error texts,
 * attachment chips, and a bottom bar with a submit button. mapBindings fills eleven slots (0 is
 * the root, 1 to 10 come from sViewsWithIds), and the private constructor reorders them into
 * InquiryFormBindingBase's arguments. There are no variables, so the rebind cycle only sets and
 * clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import pk.com.onic.R;

public class InquiryFormBinding extends InquiryFormBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subject, 1);
        sViewsWithIds.put(R.id.error_txt_subject, 2);
        sViewsWithIds.put(R.id.actvInquiry, 3);
        sViewsWithIds.put(R.id.error_txt_inquiry, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.error_txt_description, 6);
        sViewsWithIds.put(R.id.btn_attachment, 7);
        sViewsWithIds.put(R.id.chip_attachment, 8);
        sViewsWithIds.put(R.id.bottomSticky, 9);
        sViewsWithIds.put(R.id.btnSubmitRequest, 10);
    }

    public InquiryFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Views found by mapBindings, indexed as registered in sViewsWithIds
    private InquiryFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced into the base fields: slot 3 (actvInquiry) becomes subjectInput, slot 7
        // (btn_attachment) attachmentChip, slot 8 (chip_attachment) inquiryChip, slot 10
        // submitButton, and slot 5 descriptionInput. Slots 2, 4 and 6 become the subject, inquiry
        // and description errors, slot 1 (subject) becomes commentInput, and slot 0, the root,
        // becomes stickyFooter.
        super(bindingComponent, root, 0,
                (AutoCompleteTextView) bindings[3],
                (LinearLayout) bindings[9],
                (Chip) bindings[7],
                (Button) bindings[10],
                (Chip) bindings[8],
                (TextInputEditText) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextInputEditText) bindings[1]);
        // stickyFooter is slot 0, the root ConstraintLayout, so this clears the root's tag and not
        // the tag of the bottomSticky bar.
        this.stickyFooter.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
