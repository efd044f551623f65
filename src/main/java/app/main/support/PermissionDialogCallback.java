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
        // The activity is passed in both argument positions; the remaining arguments are fixed
        // values.
        PermissionRequester.DefaultImpls.requestPermissions(this.activity, this.activity, null, null, 6, null);
    }
}
