/*
 * Runs the dialog's purchase action with the dialog's disposables and then hides the loading
 * indicator. When an action exists and its execute call returns false, the dialog is finished and
 * its completion callback runs, in that order.
 */
package app.dialog3;

import app.payment.boost.PurchaseAction;

import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

public class DialogDismissTask implements Runnable {

    public final CommonActionDialog dialog;

    public DialogDismissTask(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CommonActionDialog commonActionDialog = this.dialog;
        PurchaseAction action = commonActionDialog.dialogData.callback;
        // With no action both steps are skipped; when execute returns true the dialog stays open.
        if (action != null && !action.execute(commonActionDialog.disposables, commonActionDialog)) {
            commonActionDialog.finish();
            commonActionDialog.runCompletionCallback();
        }
        // Runs on every path, so the loading state shows even when the dialog stays open.
        commonActionDialog.views2.showLoading(false);
    }
}
