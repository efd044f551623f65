/*
 * Handles a boolean activity result for the NotificationPermissionRequester held as receiver. It
 * runs that object's success callback on true and its failure callback on false.
 */
package app.ui;

import androidx.activity.result.ActivityResultCallback;

import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single class backs two callbacks; receiver must have the type each method casts it to.
 */
public final class ResultCallback implements ActivityResultCallback, CommonBottomDialog.CrossButtonListener {
    public final Object receiver;

    public ResultCallback(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onActivityResult(Object obj) {
        NotificationPermissionRequester requester = (NotificationPermissionRequester) this.receiver;
        // The result must be a non-null Boolean, because unboxing null throws.
        boolean booleanValue = (Boolean) obj;
        Intrinsics.checkNotNullParameter(requester, "this$0");
        // A null callback is skipped, so either outcome may go unhandled.
        if (booleanValue) {
            Function0<Unit> callback0 = requester.getOnSuccessCallback();
            if (callback0 != null) {
                callback0.invoke();
            }
        } else {
            Function0<Unit> callback02 = requester.getOnFailureCallback();
            if (callback02 != null) {
                callback02.invoke();
            }
        }
    }
}
