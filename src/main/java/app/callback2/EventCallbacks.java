package app.callback2;

import android.os.Handler;

import callbackdata.CredentialsContract;

/**
 * Contract for delivering a CredentialsContract through the given Handler.
 */
public interface EventCallbacks {

    void dispatchEvent(CredentialsContract model, Handler callback);

}
