/*
 * Wraps an inflated root in a binding that holds no view fields, passing both arguments straight
 * to RootOnlyBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for intl_current_bills_item_detail; the code that shows it finds its views by id.
 */
public class BillHistoryItemBinding2 extends RootOnlyBinding {
  public BillHistoryItemBinding2(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
