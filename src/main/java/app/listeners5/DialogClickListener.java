/*
 * Handles a dialog button by opening a system settings screen, with `kind` choosing which one.
 * Kind 0 treats `argument` as a Context and `owner` as a WebSignUpFragment, and opens this app's
 * details page. Any other kind treats `argument` as a package name and `owner` as a
 * LegacyDashboardActivity, and opens the overlay-permission page. The button index passed to
 * onClick is not read.
 */
package app.listeners5;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alsabex.selfcare.v2.login.WebSignUpFragment;
import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object owner;

    public DialogClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.argument = obj;
        this.owner = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            String str = (String) this.argument;
            LegacyDashboardActivity legacyDashboardActivity = (LegacyDashboardActivity) this.owner;
            int i2 = LegacyDashboardActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(legacyDashboardActivity, "this$0");
            // The URI has the form package:<name>, and the screen is started for result with
            // request code 713 so the activity can react when the user comes back.
            legacyDashboardActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + str)), 713);
            return;
        }
        Context context = (Context) this.argument;
        WebSignUpFragment webSignUpFragment = (WebSignUpFragment) this.owner;
        int i3 = WebSignUpFragment.placeholderRequestCode;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(webSignUpFragment, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds package:<this app's package name>, which points the details page at
        // this app.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        webSignUpFragment.startActivity(intent);
    }
}
