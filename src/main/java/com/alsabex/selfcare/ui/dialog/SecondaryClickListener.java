/*
 * Handles clicks on CustomDialog's secondary button: it finishes the dialog first and posts
 * secondaryAction2 to the button, so the action runs after the click is handled.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;

import java.util.Objects;

public class SecondaryClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    
    public SecondaryClickListener(final CustomDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(final View view) {
        // A missing config throws here, before the dialog is finished.
        Objects.requireNonNull(this.dialog.config);
        this.dialog.finish();
        final Runnable secondaryAction2 = this.dialog.config.secondaryAction2;
        if (secondaryAction2 != null) {
            this.dialog.buttons.secondaryButton.post(secondaryAction2);
        }
    }
}
