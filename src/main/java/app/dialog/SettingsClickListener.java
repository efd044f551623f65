package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/** Dialog click listener: kind 0 forwards the click to a callback, any other kind opens the app's system settings. */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the behaviour in onClick; 0 expects a Function2 target, any other value expects a
     * Context.
     */
    public final int kind;
    public final Object target;

    public SettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Function2 callback2 = (Function2) this.target;
                Intrinsics.checkNotNullParameter(callback2, "$clickListener");
                Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
                callback2.invoke(dialogInterface, i);
                return;
            default:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                // Opens the system's app details screen for this package, where the user can
                // change its permissions and other settings.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI carries no fragment; the settings screen needs only the scheme
                // and the package name.
                intent.setData(Uri.fromParts("package", context.getPackageName(), (String) null));
                // Runs on the dialog's click thread; a Context without an activity task may need a
                // new-task flag to start this.
                context.startActivity(intent);
                return;
        }
    }
}
