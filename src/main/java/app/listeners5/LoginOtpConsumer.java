/*
 * Updates a LoginFlowViewModel each time the stream it subscribes to emits, and ignores the
 * emitted value itself. It reports a page load, stores the current time in the user preferences,
 * and then sets the view state. Which state it sets depends on the login status and
 * `suppressDismiss`.
 */
package app.listeners5;

import com.alsabex.selfcare.v2.login.LoginFlowViewModel;

import java.time.Instant;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ActionViewModel;

public final class LoginOtpConsumer implements Consumer<Object> {
    public final LoginFlowViewModel viewModel;
    public final boolean suppressDismiss;

    public LoginOtpConsumer(LoginFlowViewModel loginFlowViewModel, boolean suppressDismiss) {
        this.viewModel = loginFlowViewModel;
        this.suppressDismiss = suppressDismiss;
    }

    @Override
    public final void accept(Object obj) {
        LoginFlowViewModel loginFlowViewModel = this.viewModel;
        boolean suppressDismiss = this.suppressDismiss;
        Intrinsics.checkNotNullParameter(loginFlowViewModel, "this$0");
        loginFlowViewModel.getInstrumentation().onPageLoaded("PickLoginFragment");
        // Instant.now().toEpochMilli() gives wall-clock milliseconds since 1970 UTC, saved under
        // registration_otp_received_on.
        loginFlowViewModel.getUserPrefs().putLong("registration_otp_received_on", Instant.now().toEpochMilli());
        // The state is Idle when the user is not logged in or suppressDismiss is true. Only a
        // logged-in user with suppressDismiss false gets a SuccessState carrying Dismissed.
        if (!loginFlowViewModel.getLoginPrefs().isLoggedIn() || suppressDismiss) {
            loginFlowViewModel.getMutableState().setValue(ActionViewModel.ViewState.IdleState.INSTANCE);
        } else {
            loginFlowViewModel.getMutableState().setValue(new ActionViewModel.ViewState.SuccessState<>(LoginFlowViewModel.Effect.Dismissed.INSTANCE));
        }
    }
}
