/*
 * Captures the result and popup once at construction and replays them into each receiver that
 * KeyedHandlerMap passes to onResult.
 */
package popup;

import app.handler.KeyedHandlerMap;

import com.alsabex.api.model.account.PopupModel;

import listener.AccountEventListener;

import transport.TransportResult;

/**
 * Delivers one popup to an AccountEventListener; built per event so every receiver gets the same
 * values.
 */
public final class PopupNotifier implements KeyedHandlerMap.KeyCallback {
    public final TransportResult result;
    public final PopupModel popupModel;

    public PopupNotifier(TransportResult result, PopupModel popupModel) {
        this.result = result;
        this.popupModel = popupModel;
    }

    /**
     * Every object handed in must be an AccountEventListener; anything else throws
     * ClassCastException at the cast.
     */
    @Override
    public void onResult(Object obj) {
        ((AccountEventListener) obj).onPopup(result, popupModel);
    }
}
