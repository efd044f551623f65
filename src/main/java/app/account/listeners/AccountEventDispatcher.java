/*
 * Routes account events from one producer to many registered listeners. Each listener kind has its
 * own map from listener to the Handler it was registered with. The getters return a fixed proxy,
 * and each proxy callback passes its map and a KeyCallback to the inherited dispatchToAll. That
 * KeyCallback's onResult casts the stored key back to the listener type and repeats the original
 * call with the same arguments. Registration methods reassign a map field to the map returned by
 * putHandler or removeHandler, and the proxies read that field only when an event fires.
 */
package app.account.listeners;

import android.os.Handler;

import app.callback2.SessionCallbacks;
import app.handler.KeyedHandlerMap;

import billing.AccountSummary;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import config2.Notification;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import account.popup.listener.CountdownListener;
import account.popup.listener.NotificationListener;
import account.popup.listener.PopupListener;
import account.popup.listener.VoidCallback;

import providers.InternalOperationResult;

public class AccountEventDispatcher extends KeyedHandlerMap implements SessionCallbacks {

    /**
     * Popup listeners with their Handlers, read by every popupProxy callback.
     */
    public Map<PopupListener, Handler> popupHandlers = new HashMap<>();
    public Map<VoidCallback, Handler> boostHandlers = new HashMap<>();
    public Map<NotificationListener, Handler> balanceHandlers = new HashMap<>();
    public Map<CountdownListener, Handler> countdownHandlers = new HashMap<>();

    @Override
    public void attachListener(PopupListener listener, Handler looper) {
        // The map returned by putHandler replaces the field, so the next popupProxy event uses the
        // updated map.
        popupHandlers = putHandler(listener, looper, this.popupHandlers);
    }

    @Override
    public void setCallback(VoidCallback listener) {
        boostHandlers = removeHandler(listener, this.boostHandlers);
    }

    @Override
    public void registerCallback(VoidCallback listener, Handler looper) {
        boostHandlers = putHandler(listener, looper, this.boostHandlers);
    }

    @Override
    public void removeListener(PopupListener listener) {
        popupHandlers = removeHandler(listener, this.popupHandlers);
    }

    @Override
    public VoidCallback getSession() {
        // Returns the same boostProxy instance on every call, so callers can hold it and fire
        // onComplete at any time.
        return boostProxy;
    }

    /**
     * The anonymous class reads boostHandlers through the enclosing instance when onComplete runs,
     * not when the proxy is built. A map swapped in later by registerCallback is therefore the one
     * dispatched to.
     */
    public final VoidCallback boostProxy = new VoidCallback() {
        @Override
        public void onComplete() {
            // onComplete takes no arguments, so the KeyCallback only needs to cast each listener
            // and call it.
            dispatchToAll(boostHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((VoidCallback) listener).onComplete();
                }
            });
        }
    };

    @Override
    public void addObserver(NotificationListener listener) {
        balanceHandlers = removeHandler(listener, this.balanceHandlers);
    }

    @Override
    public NotificationListener getStatus() {
        // Same balanceProxy instance on each call; calling onSelected on it fans out to
        // balanceHandlers.
        return balanceProxy;
    }

    public final NotificationListener balanceProxy = new NotificationListener() {
        @Override
        public void onSelected(Notification notification) {
            // The notification parameter is captured by the KeyCallback, so one Notification
            // object is handed to every listener in balanceHandlers.
            dispatchToAll(balanceHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((NotificationListener) listener).onSelected(notification);
                }
            });
        }
    };

    @Override
    public void removeObserver(NotificationListener listener) {
        balanceHandlers = putHandler(listener, null, this.balanceHandlers);
    }

    @Override
    public CountdownListener getRequest() {
        // Returns countdownProxy, which forwards both tick and finish events to countdownHandlers.
        return countdownProxy;
    }

    public CountdownListener countdownProxy = new CountdownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            // millisUntilFinished is passed unchanged to each listener, so all of them see the
            // same remaining time for a given tick.
            dispatchToAll(countdownHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((CountdownListener) listener).onTick(millisUntilFinished);
                }
            });
        }

        @Override
        public void onFinish() {
            dispatchToAll(countdownHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((CountdownListener) listener).onFinish();
                }
            });
        }
    };

    @Override
    public PopupListener getConfig() {
        // Returns popupProxy, whose four callbacks all dispatch to popupHandlers.
        return popupProxy;
    }

    public PopupListener popupProxy = new PopupListener() {
        @Override
        public void onPopupLoaded(final InternalOperationResult providerType, final PopupModel popupModel) {
            // Each of the four popup callbacks captures its arguments as final and forwards them
            // unchanged. A listener in popupHandlers receives every popup event kind, not only the
            // one it might care about.
            dispatchToAll(popupHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupListener) listener).onPopupLoaded(providerType, popupModel);
                }
            });
        }

        @Override
        public void onPopupAction(final InternalOperationResult providerType, final String errors) {
            dispatchToAll(popupHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupListener) listener).onPopupAction(providerType, errors);
                }
            });
        }

        @Override
        public void onPopupResult(final InternalOperationResult providerType, final AccountSummary accountSummary) {
            dispatchToAll(popupHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupListener) listener).onPopupResult(providerType, accountSummary);
                }
            });
        }

        @Override
        public void onBoostAddonsLoaded(final InternalOperationResult providerType, final List<BoostAddonModel> boostAddons) {
            dispatchToAll(popupHandlers, new KeyCallback() {
                @Override
                public void onResult(Object listener) {
                    ((PopupListener) listener).onBoostAddonsLoaded(providerType, boostAddons);
                }
            });
        }
    };

}
