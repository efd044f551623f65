/*
 * Forwards lifecycle events to the dashboard observer: ON_START calls register, ON_STOP calls
 * unregister, and every other event is ignored. When a logger is passed, a call runs only if the
 * logger's b method returns true for that method name and 1.
 */
package com.alsabex.selfcare.v2.dashboard;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.h_2;
import androidx.lifecycle.o_2;

import jk.c_2;

public class DashboardLifecycleObserver_LifecycleAdapter implements h_2 {
    public final DashboardLifecycleObserver mReceiver;

    public DashboardLifecycleObserver_LifecycleAdapter(DashboardLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void a(o_2 owner, Lifecycle.Event event, boolean isAny,
                  c_2 logger) {
        boolean hasLogger = logger != null;
        // A dispatch with isAny set returns before any event is checked.
        if (isAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.b("register", 1)) {
                mReceiver.register();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.b("unregister", 1)) {
                mReceiver.unregister();
            }
        }
    }
}
