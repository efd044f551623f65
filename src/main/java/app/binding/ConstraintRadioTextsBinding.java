/*
 * Holds a ConstraintLayout root with a MaterialRadioButton and two TextViews; it is created only
 * through the constructor, which expects root, radio button, textView and textView2 in that order,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ConstraintRadioTextsBinding implements ViewBinding {
  @NonNull
  public final MaterialRadioButton addressRadio;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  public ConstraintRadioTextsBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialRadioButton addressRadio, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.root = root;
    this.addressRadio = addressRadio;
    // Both texts are stored exactly as passed, so swapping the two arguments swaps what the fields
    // point to.
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
