/*
 * Action listener for a common dialog that, when its action fires, passes the main activity back
 * into that activity's own requestPermission method.
 */
package app.main.support;

import com.alsabex.selfcare.util.PermissionRequester;
import com.alsabex.selfcare.v2.dialogs.CommonDialog;
import com.alsabex.selfcare.v2.main.MainActivity;

public final class PermissionDialogCallback
implements CommonDialog.ActionListener {
    public final MainActivity activity;

    public PermissionDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Asks again, with no follow-up on success or failure.
        this.activity.requestPermission(this.activity, () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
    }
}
