package com.alsabex.selfcare.v2.login;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import adapters.ConsumerAdapter;

import consumers.ErrorConsumerAdapter;

import in.i_2;
import in.n_2;

import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import j$.time.Instant;

import java.util.HashSet;
import java.util.Objects;

import mn.f_2;

import kotlin.jvm.internal.Intrinsics;

import app.viewmodel.ActionViewModel;

import wj.a0_2;
import wj.k0_2;
import wj.z;

/**
 * One consumer class serves two callers. The mode picks the behaviour and how target is cast.
 */
public final class LoginFlowEventConsumer implements f_2 {
    public final int mode;
    public final Object target;

    public LoginFlowEventConsumer(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 expects a LoginFlowViewModel as target. Every other mode expects a k0_2 with the
        // incoming value being a bl.e_2.
        switch (this.mode) {
            case 0:
                LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginFlowViewModel, "this$0");
                loginFlowViewModel.instrumentation.trackScreen("PickLoginFragment");
                // Records the current time in epoch milliseconds under this key before the view
                // state changes.
                loginFlowViewModel.userPrefs.putLong("registration_otp_received_on", Instant.now().toEpochMilli());
                loginFlowViewModel.viewState.setValue(new ActionViewModel.ViewState.SuccessState<>(LoginFlowViewModel.Effect.Dismissed.INSTANCE));
                kn.a_2 disposables = loginFlowViewModel.disposables;
                n_2 analyticsPref = loginFlowViewModel.userService.getAnalyticsPref();
                LoginFlowViewModel$getAnalyticsPref$1 onSuccess = new LoginFlowViewModel$getAnalyticsPref$1(loginFlowViewModel);
                LoginFlowViewModel$getAnalyticsPref$2 onError = LoginFlowViewModel$getAnalyticsPref$2.INSTANCE;
                // Adding the subscription to disposables lets it be cancelled when the view
                // model's disposables are cleared.
                ym.p_2.q(disposables, analyticsPref.subscribe(new ConsumerAdapter(onSuccess, 14), new ErrorConsumerAdapter(onError, 15)));
                loginFlowViewModel.isLoading.setValue(Boolean.TRUE);
                return;
            default:
                k0_2 owner = (k0_2) this.target;
                bl.e_2 response = (bl.e_2) obj;
                a0_2 storage = owner.g;
                Objects.requireNonNull(storage);
                HashSet hashSet = new HashSet();
                // Each campaign contributes one id, read from the vanilla payload or otherwise
                // from the other payload. The set drops duplicates.
                for (CampaignProto$ThickContent content : response.F()) {
                    hashSet.add(content.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD) ? content.J().D() : content.E().D());
                }
                hashSet.toString();
                i_2 stored = storage.a().c(a0_2.c);
                // The stored value is combined with the collected ids. An empty observer
                // subscribes, so the work starts immediately and its result is ignored.
                new MaybeFlatMapCompletable<>(stored, new z(storage, hashSet, 0)).a(new EmptyCompletableObserver());
                return;
        }
    }
}
