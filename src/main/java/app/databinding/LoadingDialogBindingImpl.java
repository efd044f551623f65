/*
 * Adds nothing to RootOnlyBinding; its constructor forwards the component and root unchanged to
 * the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for bottom_sheet_pay_outstanding_bill_dialog; the code that shows it finds its views by id.
 */
public class LoadingDialogBindingImpl extends RootOnlyBinding {
  public LoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
