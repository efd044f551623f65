/*
 * Routes lifecycle events to SessionProvider: ON_START calls onMoveToForeground and ON_STOP calls
 * onMoveToBackground. Each call happens only if the optional MethodCallsLogger approves the method
 * name. Calls flagged onAny return at once, and other events do nothing.
 */
package com.alsabex.selfcare;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lifecycle.MethodCallsLogger;

public class SessionProvider_LifecycleAdapter implements GeneratedAdapter {
    public final SessionProvider sessionProvider;

    public SessionProvider_LifecycleAdapter(SessionProvider sessionprovider) {
        sessionProvider = sessionprovider;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // A null logger means there is no approval step, so matching events always reach the
        // provider.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                sessionProvider.onMoveToForeground();
                return;
            }

            return;
        }
        if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onMoveToBackground", 1))) {
            sessionProvider.onMoveToBackground();
        }

    }
}
