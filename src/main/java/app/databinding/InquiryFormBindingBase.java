/*
 * Base binding for an inquiry form that stores its inputs, chips, submit button, error texts and a
 * layout as public final fields. Constructor arguments are mapped to fields by position, not by
 * parameter name.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InquiryFormBindingBase extends ViewDataBinding {
    /**
     * Slot of the root view in the mapBindings array.
     */
    public static final int ROOT_INDEX = 0;

    public final AutoCompleteTextView subjectInput;
    public final Chip attachmentChip;
    public final Button submitButton;
    public final Chip inquiryChip;
    public final TextInputEditText descriptionInput;
    public final TextView subjectError;
    public final TextView inquiryError;
    public final TextView descriptionError;
    public final ConstraintLayout stickyFooter;
    public final TextInputEditText commentInput;

    public InquiryFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autoCompleteTextView, LinearLayout linearLayout, Chip chip, Button button, Chip chip2, TextInputEditText textInputEditText, TextView textView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextInputEditText textInputEditText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subjectInput = autoCompleteTextView;
        this.attachmentChip = chip;
        this.submitButton = button;
        this.inquiryChip = chip2;
        this.descriptionInput = textInputEditText;
        // The three error texts are taken in reverse order: textView3 is the subject error,
        // textView2 is the inquiry error and textView is the description error.
        this.subjectError = textView3;
        this.inquiryError = textView2;
        this.descriptionError = textView;
        // stickyFooter receives the ConstraintLayout argument, and commentInput receives the
        // second TextInputEditText.
        this.stickyFooter = constraintLayout;
        this.commentInput = textInputEditText2;
    }
}
