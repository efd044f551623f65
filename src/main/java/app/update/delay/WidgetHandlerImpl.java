package app.update.delay;

import android.os.Handler;

import app.handler.HandlerHolder;

import app.session.SessionInfo;

/**
 * Passes all session queries to the SessionInfo that was also given to the superclass.
 */
public class WidgetHandlerImpl extends HandlerHolder implements SessionInfo {
    public SessionInfo delegate;

    public WidgetHandlerImpl(final Handler handler, SessionInfo sessionInfo) {
        super(sessionInfo, handler);
        // The same instance is kept here so the overrides below can call it directly.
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
}
