/*
 * Adds no fields to RootOnlyBinding; its constructor passes the component and the root straight to
 * the superclass.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.RootOnlyBinding;

/**
 * Binding for list_item_country_header; the adapter finds its title by id.
 */
public class CountryHeaderBinding extends RootOnlyBinding {
  public CountryHeaderBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
