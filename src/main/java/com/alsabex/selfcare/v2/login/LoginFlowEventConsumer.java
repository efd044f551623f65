/*
 * Ignores the emitted item and runs the step chosen by mode; only mode 0 does anything. In mode 0
 * it records a page load, stores the current time, posts a dismissed success state, subscribes to
 * the user's analytics preferences and turns loading on.
 */
package com.alsabex.selfcare.v2.login;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.time.Instant;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ActionViewModel;
import model.ConsentManagementResp;

public final class LoginFlowEventConsumer implements Consumer<Object> {
    public final int mode;
    public final Object target;

    public LoginFlowEventConsumer(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a LoginFlowViewModel as target.
        switch (this.mode) {
            case 0:
                LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginFlowViewModel, "this$0");
                loginFlowViewModel.getInstrumentation().onPageLoaded("PickLoginFragment");
                // Instant.now().toEpochMilli() gives milliseconds since the Unix epoch, in UTC.
                loginFlowViewModel.getUserPrefs().putLong("registration_otp_received_on", Instant.now().toEpochMilli());
                loginFlowViewModel.getMutableState().setValue(new ActionViewModel.ViewState.SuccessState<>(LoginFlowViewModel.Effect.Dismissed.INSTANCE));
                Observable<ConsentManagementResp> analyticsPref = loginFlowViewModel.getUserService().getAnalyticsPreferences();
                AnalyticsPrefCallback onSuccess = new AnalyticsPrefCallback(loginFlowViewModel);
                AnalyticsPrefErrorCallback onError = AnalyticsPrefErrorCallback.INSTANCE;
                // Adding the subscription to the view model's disposables lets it be disposed with
                // them; results go to AnalyticsPrefCallback and errors go to the shared error
                // callback.
                loginFlowViewModel.getDisposables().add(analyticsPref.subscribe(onSuccess::invoke, onError::invoke));
                loginFlowViewModel.isLoading().setValue(Boolean.TRUE);
                return;
            // Any mode other than 0 leaves the event unhandled.
            default:
                return;
        }
    }
}
