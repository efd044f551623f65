/*
 * Receives the single result of the outstanding-bill load started in
 * PayOutstandingBillsDialog.onCreate and fills the dialog with it, or reports the failure.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;
import io.reactivex.SingleObserver;

import java.util.List;

public class BillsLoadObserver implements SingleObserver
{
    public final PayOutstandingBillsDialog dialog;
    
    public BillsLoadObserver(final PayOutstandingBillsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final Throwable t) {
        // The spinner is hidden on both outcomes before anything else is shown.
        this.dialog.progressView.setVisibility(View.GONE);
        PayOutstandingBillsDialog.showError(this.dialog, t);
    }
    
    @Override
    public void onSuccess(final Object result) {
        final List bills = (List) result;
        this.dialog.progressView.setVisibility(View.GONE);
        final PayOutstandingBillsDialog dialog = this.dialog;
        // The list is stored on the dialog as well, because PayNowObserver searches dialog.bills
        // to mark a paid bill.
        dialog.bills = bills;
        final PayOutstandingBillsDialog.BillsAdapter adapter = dialog.adapter;
        adapter.bills = bills;
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
    }
}
