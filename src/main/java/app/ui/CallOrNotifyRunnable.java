/*
 * When run with type 0, places a phone call to the number held in first, using the Context held in
 * second. Without the call permission it asks for that permission instead and returns, so no call
 * is placed on that run.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
public final class CallOrNotifyRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public CallOrNotifyRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // 0: place a call, asking for the permission first if needed; any other type does nothing
        switch (this.type) {
            case 0:
                String str = (String) this.first;
                Context context = (Context) this.second;
                Intrinsics.checkNotNullParameter(str, "$correctedNumber");
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + str));
                // A result other than 0 (PERMISSION_GRANTED) means the permission is missing.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
                    // The context must be an Activity here, or this cast throws.
                    Activity activity = (Activity) context;
                    Intrinsics.checkNotNull(activity);
                    // 24 is the request code that the permission result comes back with.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 24);
                    return;
                }
                context.startActivity(intent);
                return;
        }
    }
}
