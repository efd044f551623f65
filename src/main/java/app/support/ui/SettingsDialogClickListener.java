/*
 * Whichever dialog button is pressed, opens the system application-details settings screen for
 * this app's own package. The target is built as a package URI from the fragment's context.
 */
package app.support.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final ImagePickerFragment fragment;

    public SettingsDialogClickListener(ImagePickerFragment settingsDialogFragment) {
        this.fragment = settingsDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ImagePickerFragment settingsDialogFragment = this.fragment;
        int requestCode = ImagePickerFragment.REQUEST_CODE_CAMERA_PERMISSION;
        // A null fragment throws NullPointerException here, and requireContext below throws if the
        // fragment is not attached, so no intent is started in either case.
        Objects.requireNonNull(settingsDialogFragment);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", settingsDialogFragment.requireContext().getPackageName(), null));
        settingsDialogFragment.startActivity(intent);
    }
}
