/*
 * Handles a dialog button by leaving the current screen: id 0 finishes a bill PDF activity, and
 * any other id sends a back press to a login fragment's activity. ActionClickListener uses id 1 as
 * the OK button of its no-browser alert.
 */
package app.listeners3;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOrBackClickListener implements DialogInterface.OnClickListener {
    public final int classId;
    public final Object target;

    public FinishOrBackClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0: {
                Activity activity = (BillPDFViewActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Finishes whichever button was pressed, since the button index is not read.
                activity.finish();
                return;
            }
            default: {
                Fragment fragment = (LoginSignupMVVMFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A detached fragment has no activity, and then the click does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }
}
