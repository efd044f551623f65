/*
 * Runs one of several click actions chosen by the int type fixed at construction, always on the
 * single Object target given alongside it. onClick casts target to the class that type expects, so
 * a type paired with a target of another class throws ClassCastException on the click, not at
 * construction. The two final fields are the only state, so one instance keeps doing the same
 * action every time it is clicked. Most branches either navigate through a FragmentFactory or
 * close a dialog or sheet.
 */
package app.adapters;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alsabex.api.model.subscription.SubscriptionCutOff;
import com.alsabex.selfcare.ui.fragment.OfflineRoamingRatesFragment;
import com.alsabex.selfcare.util.webview.WebViewFragment;
import com.alsabex.selfcare.v2.dashboard.reward.AddRewardBottomSheet;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;

import java.util.ArrayList;

import app.dashboard.listeners.PlanUsageCallback;
import app.dialog2.CutOffTimeDialogFragment;
import app.navigation.FragmentFactory;
import androidx.fragment.app.DialogFragment;

public final class ClickHandler implements View.OnClickListener {
    // Selects which click action onClick performs on the target.
    public final int type;
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any type other than 0 to 5 falls to the default branch, so an unknown value is handled
        // as a DialogFragment.
        switch (type) {
            case 0:
                BillHistoryAdapter adapter = (BillHistoryAdapter) target;
                Bundle bundle = new Bundle();
                // The list is copied into a new ArrayList because putParcelableArrayList accepts
                // only an ArrayList; the bundle then holds a separate list from the one the
                // adapter keeps.
                bundle.putParcelableArrayList("bill_history", new ArrayList(adapter.billHistory));
                FragmentFactory navigator = adapter.billListener;
                // With no billListener set, the bundle is built but nothing happens, and the click
                // is silently ignored.
                if (navigator != null) {
                    navigator.newFragmentWithArguments(2027, false, bundle);
                }
                break;
            case 1:
                OfflineRoamingRatesFragment fragment = (OfflineRoamingRatesFragment) target;
                FragmentFactory fragmentListener = fragment.getListener();
                if (fragmentListener != null) {
                    fragmentListener.newFragment(14006, false);
                }
                break;
            case 2:
                WebViewFragment.ToolbarHolder holder = (WebViewFragment.ToolbarHolder) target;
                // The click is passed on with the clicked view and a fixed 0 as the second
                // argument.
                holder.navigationCallback.invoke(view, 0);
                break;
            case 3:
                AddRewardBottomSheet sheet = (AddRewardBottomSheet) target;
                sheet.dismiss();
                break;
            case 4:
                CutOffTimeDialogFragment dialog = (CutOffTimeDialogFragment) target;
                CutOffTimeDialogFragment.CutOffDialogListener listener = dialog.getDialogListener();
                if (listener != null) {
                    // The listener is assumed to be a PlanUsageCallback; any other
                    // CutOffDialogListener implementation throws ClassCastException here.
                    PlanUsageCallback callback = (PlanUsageCallback) listener;
                    PlanUsageBottomSheetFragment planUsageFragment = callback.fragment;
                    SubscriptionCutOff cutOff = callback.cutOff;
                    // The stored cut-off is handed to the plan-usage fragment's product view
                    // model, which disables auto-renewal, before the dialog is closed.
                    planUsageFragment.getProductViewModel().disableAutoRenewal(cutOff);
                }
                // The dismiss is skipped once the parent FragmentManager has saved its state, while
                // the cut-off update above has already run.
                if (!dialog.getParentFragmentManager().isStateSaved()) {
                    dialog.dismiss();
                }
                break;
            case 5:
                OTPFragmentV2 fragment2 = (OTPFragmentV2) target;
                fragment2.dismiss();
                break;
            default:
                // Only the dialog the fragment holds is dismissed, not the DialogFragment itself;
                // getDialog returns null when no dialog exists, and then the click does nothing.
                DialogFragment dialogFragment = (DialogFragment) target;
                Dialog d = dialogFragment.getDialog();
                if (d != null) {
                    d.dismiss();
                }
                break;
        }
    }
}
