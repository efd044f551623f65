/*
 * Contract for passing a CredentialsContract model together with the Handler it goes with.
 */
package app.callback2;

import android.os.Handler;

import events.CredentialsContract;

public interface EventCallbacks {

    void dispatchEvent(CredentialsContract model, Handler callback);

}
