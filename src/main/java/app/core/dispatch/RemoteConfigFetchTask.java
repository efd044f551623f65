package app.core.dispatch;

import app.handler.KeyedHandlerMap;

import listener.AccountEventListener;

import transport.TransportResult;

/**
 * Delivers a string result to one AccountEventListener; first is the TransportResult, second the
 * String.
 */
public final class RemoteConfigFetchTask implements KeyedHandlerMap.KeyCallback {
    public final Object first;
    public final Object second;

    public RemoteConfigFetchTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object obj) {
        TransportResult account = (TransportResult) this.first;
        String str = (String) this.second;
        ((AccountEventListener) obj).onError(account, str);
    }
}
