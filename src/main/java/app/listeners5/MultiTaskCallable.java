package app.listeners5;


import com.alsabex.selfcare.v2.login.LoginFlowViewModel;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.login.model.OtpRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callable of the sign-in screens; kind 0 builds the OTP resend request from the view model
 * (target). The other kinds served the remote config SDK's internal storage and return null.
 */
public final class MultiTaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public MultiTaskCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        int i = this.kind;
        if (i == 0) {
            LoginFlowViewModel loginFlowViewModel = (LoginFlowViewModel) this.target;
            Intrinsics.checkNotNullParameter(loginFlowViewModel, "this$0");
            String value = loginFlowViewModel.getRequestIdLiveData().getValue();
            // A missing request id becomes an empty string, so the request is built even before
            // any id was posted.
            if (value == null) {
                value = "";
            }
            return new OtpRequest(null, null, null, null, value, null, null, null, null, null, null, "auth");
        }
        return null;
    }
}
