/*
 * View-binding holder for the bottomsheet_nps_feedback layout. inflate inflates the sheet,
 * attaches it if asked, finds each view by id through RequiredViews.find and hands them to the
 * constructor, which keeps them as public fields. Some field names differ from the parameter
 * names: the two hint views end up in textView10 and textView9.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import app.binding.RequiredViews;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import pk.com.onic.R;

/**
 * Holds the views of a form input row; the icon passed in is not kept.
 */
public final class FormInputBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialAutoCompleteTextView autoCompleteView;

  public final MaterialButton button;

  public final TextInputLayout inputLayout;

  public final EditText editText;

  public final TextView helperText;

  public final TextView errorText;

  public final TextView textView10;

  public final TextView textView9;

  public FormInputBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView autoCompleteView, MaterialButton button,
      ImageView icon, TextInputLayout inputLayout, EditText editText,
      TextView hintText, TextView hintView, TextView helperText,
      TextView errorText) {
    // Of the ten constructor views, only the icon is not stored in a field.
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.helperText = helperText;
    this.errorText = errorText;
    // Trace: inflate finds R.id.textView10 and passes it as hintText, which lands here.
    // R.id.textView9 goes in as hintView and is stored in textView9 on the next line.
    this.textView10 = hintText;
    this.textView9 = hintView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FormInputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params without adding
    // it. Attaching is then done by hand, so parent must be non-null when attachToParent is true.
    View rootView = inflater.inflate(R.layout.bottomsheet_nps_feedback, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // The root has to be a ConstraintLayout for this cast. The finds are listed in the
    // constructor's parameter order, with icon fourth even though the constructor then drops it.
    return new FormInputBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.auto_complete_view), RequiredViews.find(rootView, R.id.button),
        RequiredViews.find(rootView, R.id.icon), RequiredViews.find(rootView, R.id.input_layout),
        RequiredViews.find(rootView, R.id.edit_text), RequiredViews.find(rootView, R.id.textView10),
        RequiredViews.find(rootView, R.id.textView9), RequiredViews.find(rootView, R.id.helper_text),
        RequiredViews.find(rootView, R.id.error_text));
  }
}
