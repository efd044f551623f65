/*
 * Bundles nine click behaviours into one View.OnClickListener, chosen by an int code fixed at
 * construction. Each branch casts the stored target to the class it needs, so a mismatched pair
 * fails with a ClassCastException on click. Codes 0 to 7 have their own branches and every other
 * value reaches the default, which selects the bad rating button where ActionClickListener's
 * default selects the good one.
 */
package app.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alsabex.commonui.fragments.onboarding.OnboardingFragment;
import com.alsabex.fbrc.data.ButtonActions;
import com.alsabex.localization.LocalizationSdkKt;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.TroubleshootingGuideFragment;
import com.alsabex.selfcare.v2.dialogs.CommonBottomDialog;
import com.alsabex.selfcare.v2.user.view.OttViewModel;
import com.alsabex.selfcare.v2.user.view.OttDialogFragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.navigation.FragmentFactory;
import app.telsadex.TelsaDexDialogFragment;
import app.ui.AppHelpers;
import app.ui.CallbackDispatcher;
import app.ui2.HomeViewHolder;

import billing.BillingRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target comes first and the code second, the same order as ActionClickListener.
     */
    public FragmentClickListener(Object target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // type selects which of the bundled click handlers runs for target
        switch (type){
            case 0: {
                OnboardingFragment fragment = (OnboardingFragment) target;
                // Passes the skip action to the onboarding fragment.
                fragment.handleAction(ButtonActions.SKIP);
                return;
            }
            case 1: {
                Function1 function = (Function1) target;
                function.invoke(view);
                return;
            }
            case 2: {
                HomeViewHolder holder = (HomeViewHolder) target;
                // The address is looked up by localization key on each click; the email is sent
                // only when the holder has a root view with a context, otherwise the click does
                // nothing.
                String email = LocalizationSdkKt.getString("customer_support_email");
                View rootView = holder.rootView;
                if (rootView != null) {
                    Context context = rootView.getContext();
                    if (context != null) {
                        AppHelpers helpers = AppHelpers.INSTANCE;
                        helpers.sendHelpEmail(context, email, helpers.getSupportEmailSubject(), helpers.getSupportEmailBody());
                    }
                }
                return;
            }
            case 3:
                ((BaseFragment.ToolbarHolder) target).onNavigationClick();
                return;
            case 4: {
                TroubleshootingGuideFragment fragment = (TroubleshootingGuideFragment) target;
                FragmentFactory fragmentFactory = fragment.listener;
                if (fragmentFactory != null) {
                    // Passes code 2058 and false to the factory; with no factory set, the click is
                    // ignored.
                    fragmentFactory.newFragment(2058, false);
                }
                return;
            }
            case 5: {
                CommonBottomDialog dialog = (CommonBottomDialog) target;
                CommonBottomDialog.NegativeButtonListener negativeButtonListener = dialog.getNegativeListener();
                if (negativeButtonListener != null) {
                    // The negative listener must be a CallbackDispatcher whose target is a
                    // Function0; the dialog is dismissed whether or not a listener exists.
                    Function0 listener = (Function0) ((CallbackDispatcher) negativeButtonListener).target;
                    listener.invoke();
                }
                dialog.dismiss();
                return;
            }
            case 6: {
                MaterialAutoCompleteTextView textView = (MaterialAutoCompleteTextView) target;
                // Opens the suggestion list without the user typing anything.
                textView.showDropDown();
                return;
            }
            case 7: {
                OttDialogFragment fragment = (OttDialogFragment) target;
                String productId = fragment.getViewModel().productId;
                // A missing product id becomes "" so the request always gets a non-null string,
                // e.g. null → new BillingRequest("").
                BillingRequest request = new BillingRequest(productId == null ? "" : productId);
                fragment.getViewModel().onAction(new OttViewModel.Action.Purchase(request));
                return;
            }
            default: {
                // Selects the bad choice, clears the good one and enables sending for any code
                // outside 0 to 7.
                TelsaDexDialogFragment fragment = (TelsaDexDialogFragment) target;
                View badBtnView = fragment.badBtnView;
                badBtnView.setSelected(true);
                TextView goodBtnView = fragment.goodBtnView;
                goodBtnView.setSelected(false);
                View sendBtnView = fragment.sendBtnView;
                sendBtnView.setEnabled(true);
                return;
            }
        }
    }

}
