/*
 * Handles button clicks for three sign-in fragments, chosen by `kind`. Kind 0 disables an OTP
 * screen's continue button and then starts its continue action. Kind 1 either goes back or reports
 * a buy-plan result to the parent of an email login screen. Any other kind passes the typed phone
 * number to the login view model. Each branch casts `target` to its own fragment type, so the kind
 * and the fragment must match.
 */
package app.listeners5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.v2.login.EmailLogInFragmentCL;
import com.alsabex.selfcare.v2.login.LoginFlowViewModel;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;
import com.alsabex.selfcare.v2.login.OTPFragmentV2;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        int i2 = 0;
        if (i == 0) {
            OTPFragmentV2 otpFragment = (OTPFragmentV2) this.target;
            Intrinsics.checkNotNullParameter(otpFragment, "this$0");
            TextView textView = otpFragment.bContinue;
            if (textView != null) {
                // Disabling the button before onContinueClicked stops a second tap from starting
                // the action again. If bContinue was never set, the code below throws
                // UninitializedPropertyAccessException.
                textView.setEnabled(false);
                otpFragment.onContinueClicked();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bContinue");
            throw null;
        } else if (i != 1) {
            LoginSignupMVVMFragment loginSignupMVVMFragment = (LoginSignupMVVMFragment) this.target;
            int i3 = LoginSignupMVVMFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(loginSignupMVVMFragment, "this$0");
            LoginFlowViewModel viewModel = loginSignupMVVMFragment.getViewModel();
            AppCompatEditText appCompatEditText = loginSignupMVVMFragment.etNumber;
            if (appCompatEditText != null) {
                // String.valueOf turns a null text into the string "null" rather than failing. The
                // number is stored before the token call that follows.
                viewModel.setMsisdn(String.valueOf(appCompatEditText.getText()));
                loginSignupMVVMFragment.getViewModel().setFcmToken("LoginSignupFragment");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("etNumber");
            throw null;
        } else {
            EmailLogInFragmentCL emailLogInFragmentCL = (EmailLogInFragmentCL) this.target;
            EmailLogInFragmentCL.Companion companion = EmailLogInFragmentCL.Companion;
            Intrinsics.checkNotNullParameter(emailLogInFragmentCL, "this$0");
            Bundle arguments = emailLogInFragmentCL.getArguments();
            if (arguments != null) {
                // i2 serves as a flag. It is 1 when the arguments hold IS_SIGN_IN as true, and 0
                // when there are no arguments or the key is absent or false.
                i2 = arguments.getBoolean("IS_SIGN_IN") ? 1 : 0;
            }
            if (i2 != 0) {
                // On the sign-in path the click acts as back navigation, and no result is sent to
                // the parent.
                emailLogInFragmentCL.requireActivity().onBackPressed();
                return;
            }
            // Otherwise both NAV_BUY_PLAN and EmailLogInFragmentCL.FromLogin are set to true for
            // the parent to read from the intent extras.
            Bundle bundle = new Bundle();
            bundle.putBoolean("NAV_BUY_PLAN", true);
            bundle.putBoolean("EmailLogInFragmentCL.FromLogin", true);
            Fragment parentFragment = emailLogInFragmentCL.getParentFragment();
            if (parentFragment != null) {
                // The parent gets the result through onActivityResult with request code
                // REQUEST_KEY.hashCode() and -1 (RESULT_OK); if there is no parent, the click does
                // nothing.
                parentFragment.onActivityResult(EmailLogInFragmentCL.REQUEST_KEY.hashCode(), -1, new Intent().putExtras(bundle));
            }
        }
    }
}
