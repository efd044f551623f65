/*
 * Wraps an inflated root in a binding with no view fields, passing the component and root
 * unchanged to RootOnlyBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for network_error_mvvm_layoutv2; the code that shows it finds its views by id.
 */
public class ErrorLayoutBindingImpl extends RootOnlyBinding {
  public ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
