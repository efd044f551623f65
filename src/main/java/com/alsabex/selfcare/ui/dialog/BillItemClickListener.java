/*
 * Handles a tap on a bill's pay button. It reads the bill from the button's tag, blocks the list,
 * records the bill as selected and sends a payment request for that one bill, with PayNowObserver
 * handling the response. The adapter's listener is cast to PayOutstandingBillsDialog, so the
 * adapter must have been built with that dialog as its callback.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;

import cb.DialogCallback;

import com.alsabex.api.model.account.BillHistoryModel;

import java.util.ArrayList;
import java.util.Objects;

public class BillItemClickListener implements View.OnClickListener
{
    public final PayOutstandingBillsDialog.BillsAdapter adapter;
    public final PayOutstandingBillsDialog.BillItemHolder holder;
    
    public BillItemClickListener(final PayOutstandingBillsDialog.BillsAdapter adapter, final PayOutstandingBillsDialog.BillItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(final View view) {
        final DialogCallback listener = this.adapter.listener;
        final BillHistoryModel billHistoryModel = (BillHistoryModel)view.getTag();
        final PayOutstandingBillsDialog payOutstandingBillsDialog = (PayOutstandingBillsDialog)listener;
        // The touch blocker stops taps on other rows until PayNowObserver removes it on success or
        // error.
        payOutstandingBillsDialog.recyclerView.addOnItemTouchListener(payOutstandingBillsDialog.touchBlocker);
        // selectedBillId is what PayNowObserver later matches to mark the bill paid.
        payOutstandingBillsDialog.selectedBillId = billHistoryModel.getId();
        final String id = billHistoryModel.getId();
        // A bill without a pay-now price throws here, before the request is sent.
        Objects.requireNonNull(billHistoryModel.getPayNowPrice());
        final ArrayList<String> list = new ArrayList<String>();
        list.add(id);
        payOutstandingBillsDialog.billsRepository.getValue().payBills(list).subscribe(new PayNowObserver(payOutstandingBillsDialog));
        // These busy visuals are undone when the adapter rebinds the row, since onBindViewHolder
        // re-enables the button, restores alpha 1 and hides the progress bar.
        this.holder.progressBar.setVisibility(View.VISIBLE);
        view.setEnabled(false);
        view.animate().setDuration(10L).alpha(0.4f);
    }
}
