package app.core.dispatch;

import app.handler.KeyedHandlerMap;

import listener.UpdateListener;

/**
 * Stateless callback that tells one UpdateListener about an update.
 */
public final class AdapterSingletons implements KeyedHandlerMap.KeyCallback {
    public static final AdapterSingletons callbackInstance = new AdapterSingletons();

    @Override
    public void onResult(Object obj) {
        ((UpdateListener) obj).onUpdate();
    }
}
