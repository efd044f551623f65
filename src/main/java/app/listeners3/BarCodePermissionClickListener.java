/*
 * Handles a dialog button in one of two ways chosen by classId: id 0 deals with a declined camera
 * permission on the barcode scanner, and every other id sets a preference flag and opens Chucker's
 * HTTP screen. target and argument carry the two objects each branch casts, so both must match the
 * types that the id expects.
 */
package app.listeners3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity;
import com.alsabex.selfcare.ui.widget.ServerOption;

import androidx.core.app.ActivityCompat;

import com.chuckerteam.chucker.api.Chucker;

import java.util.function.Consumer;

import java.util.List;
import java.util.Objects;

import preferences.SharedPreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class BarCodePermissionClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;
    public final Object argument;

    /**
     * Order is target, then argument, then id.
     */
    public BarCodePermissionClickListener(Object obj, Object obj2, int i) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0: {
                BarCodeCaptureActivity barCodeCaptureActivity = (BarCodeCaptureActivity) this.target;
                // argument is the activity that gets finished or asked for the permission; the
                // scanner itself supplies the rationale check and the request code.
                Activity activity = (Activity) this.argument;
                int ignored = BarCodeCaptureActivity.initMarker;
                Intrinsics.checkNotNullParameter(barCodeCaptureActivity, "this$0");
                // Without a pending rationale the screen is closed, otherwise the camera permission is asked again
                if (!ActivityCompat.shouldShowRequestPermissionRationale(barCodeCaptureActivity, "android.permission.CAMERA")) {
                    activity.finish();
                } else {
                    // The result is delivered to that activity's permission callback with the
                    // scanner's camera request code.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, barCodeCaptureActivity.getCameraRequestCode());
                }
                return;
            }
            default: {
                FrameLayout frameLayout = (ServerOption) this.target;
                SharedPreferencesStore sharedPreferencesStore = (SharedPreferencesStore) this.argument;
                List<Consumer<ServerOption.ServerType>> list = ServerOption.serverChangeListeners;
                Objects.requireNonNull(frameLayout);
                // The CHUCKER_SCREEN flag is stored as true before the screen opens.
                sharedPreferencesStore.putBoolean("CHUCKER_SCREEN", true);
                // Started from the view's context; SCREEN_HTTP opens Chucker on its HTTP
                // transactions screen.
                frameLayout.getContext().startActivity(Chucker.getLaunchIntent(frameLayout.getContext(), Chucker.SCREEN_HTTP));
                // The dialog is closed only after the launch call returns.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
