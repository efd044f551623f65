/*
 * Carries a boosts list with its TransportResult and, when run against one AccountEventListener,
 * hands both to that listener's onBoosts; ListenerRegistry builds one per event and passes it to
 * dispatchToAll.
 */
package app.core.dispatch;

import app.handler.KeyedHandlerMap;

import java.util.List;

import listener.AccountEventListener;

import transport.TransportResult;

public final class BoostListNotifier implements KeyedHandlerMap.KeyCallback {
    public final TransportResult account;
    public final List boosts;

    public BoostListNotifier(TransportResult account, List list) {
        this.account = account;
        this.boosts = list;
    }

    @Override
    public final void onResult(Object obj) {
        TransportResult account = this.account;
        List list = this.boosts;
        // The listener arrives as Object, so anything that is not an AccountEventListener throws
        // ClassCastException here.
        AccountEventListener accountEventListener = (AccountEventListener) obj;
        accountEventListener.onBoosts(account, list);
    }
}
