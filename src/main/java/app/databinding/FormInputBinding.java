package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a form input row; the icon and both hint views passed in are not kept.
 */
public final class FormInputBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialAutoCompleteTextView autoCompleteView;

  public final MaterialButton button;

  public final TextInputLayout inputLayout;

  public final EditText editText;

  public final TextView helperText;

  public final TextView errorText;

  public FormInputBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView autoCompleteView, MaterialButton button,
      ImageView icon, TextInputLayout inputLayout, EditText editText,
      TextView hintText, TextView hintView, TextView helperText,
      TextView errorText) {
    // Of the ten constructor views, only seven are stored in fields.
    this.rootView = rootView;
    this.autoCompleteView = autoCompleteView;
    this.button = button;
    this.inputLayout = inputLayout;
    this.editText = editText;
    this.helperText = helperText;
    this.errorText = errorText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
