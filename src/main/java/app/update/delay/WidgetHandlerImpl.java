/*
 * Adapts a WidgetEventHandler to the HandlerHolder base class: the same object goes to the
 * superclass constructor together with an Android Handler. None of the forwarding methods here
 * posts work to that Handler, so each call runs on the caller's thread.
 */
package app.update.delay;

import android.os.Handler;

import app.handler.HandlerHolder;

import billing.AccountSummary;

import com.alsabex.api.model.account.BoostAddonModel;
import com.alsabex.api.model.account.PopupModel;

import java.util.List;

import listener.AccountEventListener;

import app.session.SessionInfo;

import transport.TransportResult;

/**
 * Passes all session queries and account events to the WidgetEventHandler that was also given to
 * the superclass.
 */
public class WidgetHandlerImpl extends HandlerHolder implements SessionInfo, AccountEventListener {
    /**
     * The same instance given to the superclass, kept with its concrete type so the calls below
     * need no cast.
     */
    public WidgetEventHandler delegate;

    public WidgetHandlerImpl(final Handler handler, WidgetEventHandler sessionInfo) {
        super(sessionInfo, handler);
        this.delegate = sessionInfo;
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    @Override
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void onBoosts(TransportResult result, List<BoostAddonModel> boosts) {
        delegate.onBoosts(result, boosts);
    }

    @Override
    public void onError(TransportResult result, String value) {
        delegate.onError(result, value);
    }

    @Override
    public void onSummary(TransportResult result, AccountSummary accountSummary) {
        delegate.onSummary(result, accountSummary);
    }

    @Override
    public void onPopup(TransportResult result, PopupModel popupModel) {
        // This is the only forwarded event that has an effect in WidgetEventHandler: a failure
        // that carries a positive countdown starts its update delay.
        delegate.onPopup(result, popupModel);
    }
}
