/*
 * Wraps an inflated root in a binding that declares no view fields of its own, deferring entirely
 * to RootOnlyBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_base_mvvm; the code that shows it finds its views by id.
 */
public class FragmentBaseBinding extends RootOnlyBinding {
  public FragmentBaseBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
