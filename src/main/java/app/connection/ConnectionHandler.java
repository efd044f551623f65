/*
 * Declares access to a primary account-event channel and an update observer, plus registration of
 * loaders, observers and a secondary channel, each paired with an Android Handler.
 */
package app.connection;

import android.os.Handler;

import listener.AccountEventListener;
import listener.LoaderListener;
import listener.UpdateListener;

public interface ConnectionHandler {
    AccountEventListener getPrimaryChannel();

    UpdateListener getObserver();

    void registerLoader(LoaderListener loader, Handler handler);

    void registerObserver(UpdateListener observer, Handler handler);

    void registerSecondaryChannel(AccountEventListener channel, Handler handler);
}
