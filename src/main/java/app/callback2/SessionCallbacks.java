package app.callback2;

import android.os.Handler;

import callbackdata.NotificationListener;
import callbackdata.RequestData;
import callbackdata.SessionConfig;
import callbackdata.SessionData;

/**
 * Contract for objects that hold session data, config, status and request state and keep
 * notification observers; registration takes a Handler for delivery.
 */
public interface  SessionCallbacks {

    void registerCallback(SessionData data, Handler handler);

    SessionConfig getConfig();

    SessionData getSession();

    NotificationListener getStatus();

    RequestData getRequest();

    void setCallback(SessionData data);

    void removeListener(SessionConfig config);

    void attachListener(SessionConfig config, Handler h);

    void addObserver(NotificationListener listener);

    void removeObserver(NotificationListener listener);

}
