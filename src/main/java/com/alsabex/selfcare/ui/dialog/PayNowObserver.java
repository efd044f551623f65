package com.alsabex.selfcare.ui.dialog;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.localization.LocalizationSdkKt;

import app.ui.ErrorDialogs;

import in.y_2;

import billing.payment.BillPaymentResponse;

public class PayNowObserver implements y_2
{
    public final PayOutstandingBillsDialog dialog;
    
    public PayNowObserver(final PayOutstandingBillsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final Throwable t) {
        PayOutstandingBillsDialog.showError(this.dialog, t);
        this.dialog.adapter.notifyDataSetChanged();
        // A failure unblocks the list, and the rebind resets the button that was clicked.
        this.dialog.recyclerView.f0(this.dialog.touchBlocker);
    }
    
    @Override
    public void onSubscribe(final kn.b_2 disposable) {
        // The subscription is kept in paymentDisposables, which onDestroy and onStop never clear.
        this.dialog.paymentDisposables.b(disposable);
    }
    
    @Override
    public void onSuccess(final Object result) {
        final BillPaymentResponse billPaymentResponse = (BillPaymentResponse) result;
        this.dialog.recyclerView.f0(this.dialog.touchBlocker);
        // A non-null code means a processed response. Each field's text is shown under the other
        // field's name: getError as the title and getTitle as the message.
        if (billPaymentResponse.getCode() != null) {
            this.dialog.paymentMade = true;
            String title;
            if (billPaymentResponse.getError() != null) {
                title = billPaymentResponse.getError();
            }
            else {
                title = LocalizationSdkKt.getString("pay_now_confirmation_title");
            }
            String message;
            if (billPaymentResponse.getTitle() != null) {
                message = billPaymentResponse.getTitle();
            }
            else {
                message = LocalizationSdkKt.getString("pay_now_success_message");
            }
            ErrorDialogs.createWithMessage(this.dialog, title, message).show();
            // Code -1 only rebinds the list, so no bill is marked paid.
            if (billPaymentResponse.getCode() == -1) {
                this.dialog.adapter.notifyDataSetChanged();
            }
            else {
                // Only the first bill whose id matches selectedBillId is marked paid.
                for (final BillHistoryModel billHistoryModel : this.dialog.bills) {
                    if (!this.dialog.selectedBillId.equals(billHistoryModel.getId())) {
                        continue;
                    }
                    billHistoryModel.setPaidForOutstandingBillsDialog(true);
                    break;
                }
                final PayOutstandingBillsDialog.BillsAdapter adapter = this.dialog.adapter;
                adapter.bills = this.dialog.bills;
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // A null code counts as failure, and the rebind restores the button that was clicked.
            this.dialog.adapter.notifyDataSetChanged();
            if (billPaymentResponse.getMessage() == null) {
                ErrorDialogs.createErrorDialog(this.dialog, LocalizationSdkKt.getString("dialog_error_message_unknown")).show();
            }
            else {
                String errorTitle;
                if (billPaymentResponse.getMessage().getTitle() != null) {
                    errorTitle = billPaymentResponse.getMessage().getTitle();
                }
                else {
                    errorTitle = LocalizationSdkKt.getString("pay_now_confirmation_title");
                }
                String errorMessage;
                if (billPaymentResponse.getMessage().getMessage() != null) {
                    errorMessage = billPaymentResponse.getMessage().getMessage();
                }
                else {
                    errorMessage = LocalizationSdkKt.getString("dialog_error_message_unknown");
                }
                ErrorDialogs.createWithMessage(this.dialog, errorTitle, errorMessage).show();
            }
        }
    }
}
