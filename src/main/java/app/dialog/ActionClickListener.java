package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/** Dialog click listener: kind 0 forwards the click to a callback, any other kind finishes the activity. */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the behaviour in onClick; 0 means the target is a Function2, any other value means
     * it is an Activity.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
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
                // The cast fails with ClassCastException if a non-Activity target was paired with
                // a non-zero kind.
                Activity activity = (Activity) this.target;
                // The value read here is never used; finishing the activity does not depend on it.
                int i2 = BarCodeCaptureActivity.NO_VALUE;
                activity.finish();
                return;
        }
    }
}
