/*
 * ListenerRegistry's onSummary builds one instance per summary event and passes it with
 * popupHandlers to dispatchToAll, so every registered AccountEventListener receives the same pair.
 */
package app.core.dispatch;

import billing.AccountSummary;

import app.handler.KeyedHandlerMap;

import listener.AccountEventListener;

import transport.TransportResult;

/**
 * Delivers an account summary to one AccountEventListener; first is the TransportResult, second
 * the AccountSummary.
 */
public final class DroppedEventsReporter implements KeyedHandlerMap.KeyCallback {
    public final Object first;
    public final Object second;

    public DroppedEventsReporter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object obj) {
        // Both fields are typed Object, so swapped constructor arguments only fail here, as a
        // ClassCastException at delivery time.
        TransportResult account = (TransportResult) this.first;
        AccountSummary accountSummary = (AccountSummary) this.second;
        ((AccountEventListener) obj).onSummary(account, accountSummary);
    }
}
