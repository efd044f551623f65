/*
 * Dialog button listener that runs the given Runnable and then dismisses the dialog, swallowing
 * any exception the dismiss throws.
 */
package app.ui;

import android.content.DialogInterface;

public final class RunnableClickListener implements DialogInterface.OnClickListener {

    public final Runnable runnable;

    public RunnableClickListener(Runnable runnable) {
      this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      runnable.run();
      try {
        dialog.dismiss();
      } catch (Exception ignored) {
      }
    }
  }
