/*
 * Broadcasts popup user actions to many listeners. register and unregister keep a single map from
 * PopupActionListener to Handler by storing whatever map putHandler or removeHandler returns.
 * getPending hands out one fixed proxy. Each of the proxy's five callbacks calls dispatchToAll
 * with that map and a KeyCallback that casts each key back to PopupActionListener and repeats the
 * call with the original arguments.
 */
package app.account.listeners;

import android.os.Handler;

import app.callback2.CallbackRegistry;
import app.handler.KeyedHandlerMap;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import java.util.HashMap;
import java.util.Map;

import config2.Notification;

import account.popup.listener.PopupActionListener;

public class BoostEventDispatcher extends KeyedHandlerMap implements CallbackRegistry {
    /**
     * Registered action listeners and their Handlers; every boostProxy callback reads this field
     * at the moment it fires.
     */
    public Map<PopupActionListener, Handler> boostHandlers = new HashMap<>();

    @Override
    public void register(PopupActionListener listener, Handler looper) {
        boostHandlers = putHandler(listener, looper, this.boostHandlers);
    }

    @Override
    public void unregister(PopupActionListener listener) {
        // Reassigning the field to removeHandler's result means the next dispatch no longer
        // includes this listener.
        boostHandlers = removeHandler(listener, this.boostHandlers);
    }

    @Override
    public PopupActionListener getPending() {
        return boostProxy;
    }

    /**
     * Final and created once per dispatcher, so every caller of getPending gets the same
     * forwarding object.
     */
    public final PopupActionListener boostProxy = new PopupActionListener() {
        @Override
        public void onPopupShown(final PopupModel popupModel) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupActionListener) listener).onPopupShown(popupModel);
                }
            });
        }

        @Override
        public void onDismiss() {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupActionListener) listener).onDismiss();
                }
            });
        }

        @Override
        public void onCtaClicked(final Notification notification) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupActionListener) listener).onCtaClicked(notification);
                }
            });
        }

        @Override
        public void onBoostAddonToggled(final BoostAddonModel boostAddonModel, boolean isRecurring) {
            // isRecurring is a captured parameter of the enclosing method, so each listener gets
            // the same flag alongside the toggled addon.
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupActionListener) listener).onBoostAddonToggled(boostAddonModel, isRecurring);
                }
            });
        }

        @Override
        public void onLinkClicked(final Notification notification) {
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupActionListener) listener).onLinkClicked(notification);
                }
            });
        }
    };
}
