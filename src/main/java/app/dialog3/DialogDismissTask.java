package app.dialog3;

import actions.DialogAction;

import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

/**
 * Runs the dialog's action and hides its views afterwards.
 */
public class DialogDismissTask implements Runnable {

    public final CommonActionDialog dialog;

    public DialogDismissTask(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        CommonActionDialog commonActionDialog = this.dialog;
        DialogAction action = commonActionDialog.dialogData.action;
        // With no action nothing is finished; only when the action returns false does the dialog
        // finish and run its completion callback.
        if (action != null && !action.execute(commonActionDialog.disposables, commonActionDialog)) {
            commonActionDialog.finish();
            commonActionDialog.runCompletionCallback();
        }
        // Runs on every path, so the views are hidden even when the dialog stays open.
        commonActionDialog.views2.setVisible(false);
    }
}
