/*
 * Passes each click on the view it is attached to into the activity's onDialogClosed, along with
 * the clicked view.
 */
package app.dialog4;

import android.view.View;

public class DialogCloseListener implements View.OnClickListener {
    public final PromoDialogActivity activity;

    public DialogCloseListener(PromoDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDialogClosed(v);
    }
}
