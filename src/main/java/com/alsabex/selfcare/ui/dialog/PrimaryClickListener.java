/*
 * Handles clicks on CustomDialog's primary button: it finishes the dialog and then posts the
 * configured primary action, if any, to the button so the action runs after this click handler
 * returns.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;

import java.util.Objects;

public class PrimaryClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    
    public PrimaryClickListener(final CustomDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        Objects.requireNonNull(this.dialog.config);
        this.dialog.finish();
        final Runnable primaryAction = this.dialog.config.primaryAction;
        if (primaryAction != null) {
            this.dialog.buttons.primaryButton.post(primaryAction);
        }
    }
}
