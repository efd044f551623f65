/*
 * Handles the outcome of a single bill payment started from a pay button in
 * PayOutstandingBillsDialog. Every outcome removes the dialog's touch blocker and rebinds the
 * list, which resets the pressed button. A response with code 0 also marks the selected bill paid
 * and sets paymentMade, which makes the dialog return RESULT_OK when it closes. Errors and
 * non-zero codes are shown as message dialogs, with localized text filling any missing title or
 * message.
 */
package com.alsabex.selfcare.ui.dialog;

import com.alsabex.api.model.account.BillHistoryModel;
import com.alsabex.localization.LocalizationSdkKt;

import app.ui.DialogFactory;

import io.reactivex.SingleObserver;

import billing.payment.BillPaymentResponse;

public class PayNowObserver implements SingleObserver
{
    public final PayOutstandingBillsDialog dialog;
    
    public PayNowObserver(final PayOutstandingBillsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final Throwable t) {
        // Request failures go through showError, which reads the title and message from an HTTP
        // error body when it can.
        PayOutstandingBillsDialog.showError(this.dialog, t);
        // Rebinding re-enables the pay button, restores its alpha and hides its spinner so the
        // bill can be tried again.
        this.dialog.adapter.notifyDataSetChanged();
        this.dialog.recyclerView.removeOnItemTouchListener(this.dialog.touchBlocker);
    }
    
    @Override
    public void onSubscribe(final io.reactivex.disposables.Disposable disposable) {
        // The subscription is kept in paymentDisposables, which onDestroy disposes and onStop keeps.
        this.dialog.paymentDisposables.add(disposable);
    }
    
    @Override
    public void onSuccess(final Object result) {
        final BillPaymentResponse billPaymentResponse = (BillPaymentResponse) result;
        // The blocker comes off first, so the list is usable again whatever the response says.
        this.dialog.recyclerView.removeOnItemTouchListener(this.dialog.touchBlocker);
        // A non-null code means a processed response. The error's title is shown as the title and
        // the response title as the message.
        if (billPaymentResponse.getCode() != null) {
            String title;
            if (billPaymentResponse.getError() != null && billPaymentResponse.getError().getTitle() != null) {
                title = billPaymentResponse.getError().getTitle();
            }
            else {
                // A missing error title falls back to the localized confirmation title, and a
                // missing response title falls back to the success message.
                title = LocalizationSdkKt.getString("pay_now_confirmation_title");
            }
            String message;
            if (billPaymentResponse.getTitle() != null) {
                message = billPaymentResponse.getTitle();
            }
            else {
                message = LocalizationSdkKt.getString("pay_now_success_message");
            }
            DialogFactory.createWithMessage(this.dialog, title, message).show();
            // Only code 0 is a payment the backend took; any other code only rebinds the list, so
            // no bill is marked paid.
            if (billPaymentResponse.getCode() != 0) {
                this.dialog.adapter.notifyDataSetChanged();
            }
            else {
                // paymentMade stays true for the rest of the dialog's life, so one successful
                // payment is enough for RESULT_OK.
                this.dialog.paymentMade = true;
                // Only the first bill whose id equals selectedBillId is marked; for example, with
                // bills B1 and B2 and selectedBillId B2, only B2 changes and the loop stops there.
                for (final BillHistoryModel billHistoryModel : this.dialog.bills) {
                    if (!this.dialog.selectedBillId.equals(billHistoryModel.getId())) {
                        continue;
                    }
                    billHistoryModel.setPaidForOutstandingBillsDialog(true);
                    break;
                }
                final PayOutstandingBillsDialog.BillsAdapter adapter = this.dialog.adapter;
                // Rebinding with the marked list hides that row's pay button and shows its paid
                // label.
                adapter.bills = this.dialog.bills;
                adapter.notifyDataSetChanged();
            }
        }
        else {
            // Without a code the response counts as failed: the list is rebound and an error is
            // shown, using the unknown-error text when the response carries no error at all.
            this.dialog.adapter.notifyDataSetChanged();
            if (billPaymentResponse.getError() == null) {
                DialogFactory.createErrorDialog(this.dialog, LocalizationSdkKt.getString("dialog_error_message_unknown")).show();
            }
            else {
                String errorTitle;
                // Each missing part of the error falls back on its own: the title to the
                // confirmation title, and the message to the unknown-error text.
                if (billPaymentResponse.getError().getTitle() != null) {
                    errorTitle = billPaymentResponse.getError().getTitle();
                }
                else {
                    errorTitle = LocalizationSdkKt.getString("pay_now_confirmation_title");
                }
                String errorMessage;
                if (billPaymentResponse.getError().getMessage() != null) {
                    errorMessage = billPaymentResponse.getError().getMessage();
                }
                else {
                    errorMessage = LocalizationSdkKt.getString("dialog_error_message_unknown");
                }
                DialogFactory.createWithMessage(this.dialog, errorTitle, errorMessage).show();
            }
        }
    }
}
