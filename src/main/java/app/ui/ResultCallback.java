package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;
import com.google.android.datatransport.Priority;

import callbacks.ScheduleCallbacks;
import delivery.DefaultTransport;
import kotlin.jvm.internal.Intrinsics;
import io.Unit;
import lambdas.Callback0;
import telemetry.Transport;
import telemetry.TransportEvent;
import transport.EventPublisher;

/**
 * A single class backs three callbacks; receiver must have the type each method casts it to.
 */
public final class ResultCallback implements ActivityResultCallback, CommonBottomDialog.CrossButtonListener, EventPublisher.BytesCallback {
    public final Object receiver;

    public ResultCallback(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onActivityResult(Object obj) {
        PermissionRequester requester = (PermissionRequester) this.receiver;
        // Unboxing throws NullPointerException if the result is null.
        boolean booleanValue = (Boolean) obj;
        Intrinsics.checkNotNullParameter(requester, "this$0");
        // Only the callback matching the outcome runs; a missing callback is skipped.
        if (booleanValue) {
            Callback0<Unit> callback0 = requester.onGranted;
            if (callback0 != null) {
                callback0.invoke();
            }
        } else {
            Callback0<Unit> callback02 = requester.onDenied;
            if (callback02 != null) {
                callback02.invoke();
            }
        }
    }

    public void publishBytes(byte[] bytes) {
        Transport transport = (Transport) this.receiver;
        // The bytes are sent at default priority, with no completion callbacks.
        TransportEvent event = new TransportEvent<>(null, bytes, Priority.DEFAULT, null);
        DefaultTransport defaultTransport = (DefaultTransport) transport;
        defaultTransport.schedule(event, ScheduleCallbacks.NONE);
    }
}
