/*
 * Stores RefreshListener registrations in a listener-to-Handler map through the inherited
 * putHandler helper.
 */
package app.account.listeners;

import android.os.Handler;

import app.callback2.ResultCallbacks;
import app.handler.KeyedHandlerMap;

import java.util.HashMap;
import java.util.Map;

import events.RefreshListener;

public class ListenerRegistry extends KeyedHandlerMap implements ResultCallbacks {
    public Map<RefreshListener, Handler> handlers = new HashMap<>();

    @Override
    public void dispatchResult(final RefreshListener listener, Handler looper) {
        // The field takes the map putHandler returns.
        handlers = putHandler(listener, looper, handlers);
    }
}
