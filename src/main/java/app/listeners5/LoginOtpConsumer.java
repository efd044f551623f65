package app.listeners5;

import com.alsabex.selfcare.v2.login.LoginFlowViewModel;

import j$.time.Instant;

import mn.Consumer;
import kotlin.jvm.internal.Intrinsics;

import app.ui.UiModel;

public final class LoginOtpConsumer implements Consumer {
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
        loginFlowViewModel.instrumentation.trackScreen("PickLoginFragment");
        loginFlowViewModel.userPrefs.putLong("registration_otp_received_on", Instant.now().toEpochMilli());
        // The screen stays open as idle when the user is not logged in or the caller asked not to
        // dismiss; only a logged-in user without that flag gets the Dismissed effect.
        if (!loginFlowViewModel.loginPrefs.isLoggedIn() || suppressDismiss) {
            loginFlowViewModel.mutableState.setValue(UiModel.ViewState.IdleState.INSTANCE);
        } else {
            loginFlowViewModel.mutableState.setValue(new UiModel.ViewState.SuccessState<>(LoginFlowViewModel.Effect.Dismissed.INSTANCE));
        }
    }
}
