package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for row_contact_us_list_layout; the code that shows it finds its views by id.
 */
public class SupportDescriptionBinding extends RootOnlyBinding {
  public SupportDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
