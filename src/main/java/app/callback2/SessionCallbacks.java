package app.callback2;

import android.os.Handler;

import account.popup.listener.CountdownListener;
import account.popup.listener.NotificationListener;
import account.popup.listener.PopupListener;
import account.popup.listener.VoidCallback;

/**
 * Contract for objects that keep popup, boost, notification and countdown listeners and hand out
 * one proxy per kind; registration takes a Handler for delivery.
 */
public interface  SessionCallbacks {

    void registerCallback(VoidCallback data, Handler handler);

    PopupListener getConfig();

    VoidCallback getSession();

    NotificationListener getStatus();

    CountdownListener getRequest();

    void setCallback(VoidCallback data);

    void removeListener(PopupListener config);

    void attachListener(PopupListener config, Handler h);

    void addObserver(NotificationListener listener);

    void removeObserver(NotificationListener listener);

}
