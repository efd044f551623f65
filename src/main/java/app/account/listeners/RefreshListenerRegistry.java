/*
 * Keeps two listener-to-Handler maps, both created in the constructor. dispatchEvent registers a
 * CredentialsContract with its Handler by storing the map returned by putHandler.
 */
package app.account.listeners;

import android.os.Handler;

import app.callback2.EventCallbacks;
import app.handler.KeyedHandlerMap;

import com.alsabex.selfcare.core.controller.HandlerFactory;

import java.util.HashMap;
import java.util.Map;

import events.CredentialsContract;
import account.popup.listener.NotificationListener;

public class RefreshListenerRegistry extends KeyedHandlerMap implements EventCallbacks {
    public Map<NotificationListener, Handler> balanceHandlers;
    public Map<CredentialsContract, Handler> refreshHandlers;

    public RefreshListenerRegistry() {
        // The Handler returned here is not kept in any field.
        HandlerFactory.obtainHandler(HandlerFactory.Type.COMMON);
        // Both maps are created here, so they are non-null before the first dispatchEvent call.
        balanceHandlers = new HashMap<>();
        refreshHandlers = new HashMap<>();
    }

    @Override
    public void dispatchEvent(final CredentialsContract listener, Handler handler) {
        refreshHandlers = putHandler(listener, handler, refreshHandlers);
    }
}
