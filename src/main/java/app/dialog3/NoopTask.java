/*
 * Runnable that ignores the dialog it is given and does nothing when run.
 */
package app.dialog3;

import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

public class NoopTask implements Runnable {

    public NoopTask(CommonActionDialog dialog) {
    }

    @Override
    public void run() {
    }
}
