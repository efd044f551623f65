/*
 * Maps a click to one of seven actions chosen by the type given at construction, carried out on
 * the Object target. Each branch casts target to the class it needs, so the pair must match or the
 * click throws ClassCastException. The actions cover a bill payment request, navigation, a
 * refresh, closing a dialog, a back press and showing onboarding guides. Any type outside 0 to 5
 * treats target as a Kotlin Function0, so an arbitrary callback can be wired in that way.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.ui.bills.BillsAdapter;
import com.alsabex.selfcare.ui.fragment.AboutFragment;
import com.alsabex.selfcare.ui.fragment.BaseFragment2;
import com.alsabex.selfcare.v2.login.EmailLogInFragmentCL;
import com.alsabex.selfcare.v2.main.onboarding.view.OnboardingGuidesDialog;

import app.navigation.FragmentFactory;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which click action onClick performs on the target.
    public final int type;

    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                BillsAdapter adapter = (BillsAdapter) target;
                adapter.getBillsViewModel().doOutstandingPayment();
                break;
            case 1:
                AboutFragment fragment = (AboutFragment) target;
                FragmentFactory navigator = fragment.getFragmentFactory();
                if (navigator != null) {
                    navigator.newFragment(3022, false);
                }
                break;
            case 2:
                BaseFragment2 fragment2 = (BaseFragment2) target;
                fragment2.onRefresh();
                break;
            case 3:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 4:
                // The target is cast to EmailLogInFragmentCL but used only as a Fragment, to reach
                // its host activity.
                Fragment fragment3 = (EmailLogInFragmentCL) target;
                ComponentActivity activity = fragment3.getActivity();
                // getActivity is null while the fragment is detached, so the back press runs only
                // while the fragment is attached.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            case 5:
                OnboardingGuidesDialog dialog2 = (OnboardingGuidesDialog) target;
                // The dialog's own guide list is passed back into showGuides, so the guides shown
                // are the ones it already holds.
                dialog2.showGuides(dialog2.getGuides());
                break;
            default:
                Function0 callback = (Function0) target;
                // The result of the callback is discarded.
                callback.invoke();
                break;
        }
    }
}
