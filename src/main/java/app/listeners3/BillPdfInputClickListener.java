/*
 * Handles a dialog button by reading the password typed into the bill activity's input and loading
 * the bill PDF from its stored URI with that password.
 */
package app.listeners3;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillPdfInputClickListener implements DialogInterface.OnClickListener {
    public final BillPDFViewActivity activity;

    public BillPdfInputClickListener(BillPDFViewActivity billPDFViewActivity) {
        this.activity = billPDFViewActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BillPDFViewActivity billPDFViewActivity = this.activity;
        Intrinsics.checkNotNullParameter(billPDFViewActivity, "this$0");
        EditText passwordInput = billPDFViewActivity.getPasswordInput();
        // With no input view, String.valueOf receives null and yields the text "null", which is
        // passed as the password; otherwise the current text is used, which may be empty.
        String password = String.valueOf(passwordInput != null ? passwordInput.getText() : null);
        billPDFViewActivity.loadPdf(billPDFViewActivity.getBillFileUri(), password);
    }
}
