/*
 * Tap handler that works only when the dialog's dialogData holds a secondaryAction3. It then shows
 * a confirmation built by ErrorDialogs.createWithActions from four localized strings. The dialog's
 * two actions are a DialogDismissTask and a NoopTask, both bound to this dialog. Without
 * secondaryAction3 the tap is ignored. The strings are looked up again on each tap.
 */
package com.alsabex.selfcare.ui.dialog.action;

import android.view.View;

import com.alsabex.localization.LocalizationSdkKt;

import app.dialog3.DialogDismissTask;
import app.dialog3.NoopTask;
import app.ui.ErrorDialogs;

public class PreBrowserClickListener implements View.OnClickListener {
    public final CommonActionDialog dialog;

    public PreBrowserClickListener(CommonActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.dialogData.secondaryAction3 != null) {
            ErrorDialogs.createWithActions(dialog,
                    LocalizationSdkKt.getString("promo_purchase_dialog_pre_browser_dialog_title"),
                    LocalizationSdkKt.getString("promo_purchase_dialog_pre_browser_dialog_message"),
                    new DialogDismissTask(dialog), new NoopTask(dialog),
                    LocalizationSdkKt.getString("promo_purchase_dialog_pre_browser_dialog_button_positive"),
                    LocalizationSdkKt.getString("promo_purchase_dialog_pre_browser_dialog_button_negative")).show();
        }
    }
}
