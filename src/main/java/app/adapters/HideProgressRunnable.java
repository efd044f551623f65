/*
 * An RxJava Action that, when run, hides the bills progress indicator by setting the view model's
 * progressVisibility; it throws first if it was built without a view model.
 */
package app.adapters;

import io.reactivex.functions.Action;

import com.alsabex.selfcare.ui.bills.BillsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Action {
    public final BillsViewModel viewModel;

    @Override // io.reactivex.functions.Action
    public final void run() {
        BillsViewModel billsViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
        // 8 is View.GONE
        billsViewModel.progressVisibility.setValue(8);
    }

    public HideProgressRunnable(BillsViewModel billsViewModel) {
        this.viewModel = billsViewModel;
    }
}
