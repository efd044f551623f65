/*
 * Tap handler for the secondary action. It runs the dialog's checkPreconditions only when
 * dialogData has a callback, and otherwise ignores the tap.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

public class SecondaryActionClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public SecondaryActionClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialogData.callback != null) {
            dialog.checkPreconditions();
        }
    }
}
