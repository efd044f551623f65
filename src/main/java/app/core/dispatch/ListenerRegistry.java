/*
 * Fans account and update events out to every registered listener. Producers get the registry's
 * own listeners through getObserver and getPrimaryChannel. Each call on those wraps its arguments
 * in a KeyCallback and passes it, with the matching listener-to-Handler map, to the inherited
 * dispatchToAll. The register methods add a listener together with the Handler it should be
 * reached through, using putHandler and storing the map it returns back in the field.
 */
package app.core.dispatch;

import android.os.Handler;

import billing.AccountSummary;

import com.alsabex.api.model.account.BillHistoryModel;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import app.connection.ConnectionHandler;

import app.handler.KeyedHandlerMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.AccountEventListener;
import listener.LoaderListener;
import listener.UpdateListener;

import popup.PopupNotifier;

import transport.TransportResult;

public class ListenerRegistry extends KeyedHandlerMap implements ConnectionHandler {
    /**
     * Each register call replaces the field with the map putHandler returns, so read the field
     * afresh rather than holding on to an earlier map.
     */
    public Map<UpdateListener, Handler> updateHandlers = new HashMap<>();
    public Map<LoaderListener, Handler> errorHandlers = new HashMap<>();
    /**
     * Despite its name, this map receives every AccountEventListener event, not only popups.
     */
    public Map<AccountEventListener, Handler> popupHandlers = new HashMap<>();
    public UpdateListener updateListener = new UpdateListener() {
        @Override
        public void onUpdate() {
            ListenerRegistry listenerRegistry = ListenerRegistry.this;
            listenerRegistry.dispatchToAll(listenerRegistry.updateHandlers, AdapterSingletons.callbackInstance);
        }
    };
    public AccountEventListener popupListener = new AccountEventListener() {
        @Override
        public void onBoosts(TransportResult account, List<BoostAddonModel> list) {
            ListenerRegistry listenerRegistry = ListenerRegistry.this;
            // A new callback per event binds these arguments, so the same account and list reach
            // each listener in the map.
            listenerRegistry.dispatchToAll(listenerRegistry.popupHandlers, new BoostListNotifier(account, list));
        }

        @Override
        public void onError(TransportResult account, String str) {
            ListenerRegistry listenerRegistry = ListenerRegistry.this;
            listenerRegistry.dispatchToAll(listenerRegistry.popupHandlers, new RemoteConfigFetchTask(account, str));
        }

        @Override
        public void onSummary(TransportResult account, AccountSummary accountSummary) {
            ListenerRegistry listenerRegistry = ListenerRegistry.this;
            listenerRegistry.dispatchToAll(listenerRegistry.popupHandlers, new DroppedEventsReporter(account, accountSummary));
        }

        @Override
        public void onPopup(TransportResult account, PopupModel popupModel) {
            ListenerRegistry listenerRegistry = ListenerRegistry.this;
            listenerRegistry.dispatchToAll(listenerRegistry.popupHandlers, new PopupNotifier(account, popupModel));
        }

        @Override
        public void onBillHistory(TransportResult result, List<BillHistoryModel> bills) {
            // Same fan-out as the other events, written as a lambda instead of a named KeyCallback
            // class.
            dispatchToAll(popupHandlers, listener -> listener.onBillHistory(result, bills));
        }
    };

    @Override
    public UpdateListener getObserver() {
        return this.updateListener;
    }

    @Override
    public AccountEventListener getPrimaryChannel() {
        return this.popupListener;
    }

    @Override
    public void registerLoader(LoaderListener loaderListener, Handler handler) {
        this.errorHandlers = putHandler(loaderListener, handler, this.errorHandlers);
    }

    @Override
    public void registerObserver(UpdateListener updateListener, Handler handler) {
        this.updateHandlers = putHandler(updateListener, handler, this.updateHandlers);
    }

    @Override
    public void registerSecondaryChannel(AccountEventListener accountEventListener, Handler handler) {
        this.popupHandlers = putHandler(accountEventListener, handler, this.popupHandlers);
    }
}
