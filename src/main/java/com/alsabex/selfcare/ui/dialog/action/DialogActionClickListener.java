/*
 * Tap handler for the dialog's main action. It calls the dialog's checkPreconditions only while
 * dialogData holds a callback; otherwise a tap does nothing.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

public class DialogActionClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public DialogActionClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialogData.callback != null) {
            dialog.checkPreconditions();
        }
    }
}
