package app.callback2;

import android.os.Handler;

import callbackdata.PendingTask;

/**
 * Contract for holding one PendingTask at a time with its Handler.
 */
public interface CallbackRegistry {

    void register(PendingTask pending, Handler callback);

    void unregister(PendingTask pending);

    PendingTask getPending();
}
