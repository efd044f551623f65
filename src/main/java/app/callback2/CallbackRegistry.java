package app.callback2;

import android.os.Handler;

import account.popup.listener.PopupActionListener;

/**
 * Contract for registering PopupActionListeners, each with its Handler.
 */
public interface CallbackRegistry {

    void register(PopupActionListener pending, Handler callback);

    void unregister(PopupActionListener pending);

    PopupActionListener getPending();
}
