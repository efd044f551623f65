/*
 * Wraps an inflated root in a binding without view fields, handing the component and root
 * unchanged to RootOnlyBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_email_set; the code that shows it finds its views by id.
 */
public class EmailFormBindingImpl extends RootOnlyBinding {
  public EmailFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
