/*
 * Passes each CommonDialog button click on to the IntlBillFragment's view model as
 * onDialogButtonClicked.
 */
package app.adapters;

import com.alsabex.selfcare.ui.bills.IntlBillFragment;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;

public final class IntlBillDialogCallback implements CommonDialog.ButtonListener {
    public final IntlBillFragment fragment;

    public IntlBillDialogCallback(IntlBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClicked() {
        // The view model is looked up on each click rather than stored at construction.
        this.fragment.getViewModel().onDialogButtonClicked();
    }
}
