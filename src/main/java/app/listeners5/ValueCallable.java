/*
 * Builds an OtpRequest of type "auth" each time it is called, with the stored string in the fourth
 * slot and every other argument null.
 */
package app.listeners5;

import java.util.concurrent.Callable;

import app.login.model.OtpRequest;

public final class ValueCallable implements Callable {
    public final String value;

    public ValueCallable(String str) {
        this.value = str;
    }

    @Override
    public final Object call() {
        String str = this.value;
        // A null value is sent as an empty string, so that slot of the request is never null.
        if (str == null) {
            str = "";
        }
        // The value goes into the fourth slot, the identifier.
        return new OtpRequest(null, null, null, str, null, null, null, null, null, null, null, "auth");
    }
}
