package app.account.listeners;

import android.os.Handler;

import app.callback2.CallbackRegistry;
import app.handler.KeyedHandlerMap;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import java.util.HashMap;
import java.util.Map;

import config2.Notification;

import events.PopupEventListener;

/**
 * Forwards popup and boost events to every registered listener on its own Handler.
 */
public class BoostEventDispatcher extends KeyedHandlerMap implements CallbackRegistry {
    public Map<PopupEventListener, Handler> boostHandlers = new HashMap<>();

    @Override
    public void register(PopupEventListener listener, Handler looper) {
        // Registering again with the same listener replaces its Handler in the map, not adding a
        // second entry.
        boostHandlers = putHandler(listener, looper, this.boostHandlers);
    }

    @Override
    public void unregister(PopupEventListener listener) {
        boostHandlers = removeHandler(listener, this.boostHandlers);
    }

    @Override
    public PopupEventListener getPending() {
        // Returns the shared proxy; calling it fans the event out to every listener registered at
        // that moment.
        return boostProxy;
    }

    /**
     * Every callback goes through the one map, so a listener gets all five event kinds.
     */
    public final PopupEventListener boostProxy = new PopupEventListener() {
        @Override
        public void onPopupShown(final PopupModel popupModel) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupEventListener) listener).onPopupShown(popupModel);
                }
            });
        }

        @Override
        public void onPopupDismissed() {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupEventListener) listener).onPopupDismissed();
                }
            });
        }

        @Override
        public void onNotification(final Notification notification) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupEventListener) listener).onNotification(notification);
                }
            });
        }

        @Override
        public void onBoostAddon(final BoostAddonModel boostAddonModel, boolean isRecurring) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupEventListener) listener).onBoostAddon(boostAddonModel, isRecurring);
                }
            });
        }

        @Override
        public void onNotificationDismissed(final Notification notification) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupEventListener) listener).onNotificationDismissed(notification);
                }
            });
        }
    };
}
