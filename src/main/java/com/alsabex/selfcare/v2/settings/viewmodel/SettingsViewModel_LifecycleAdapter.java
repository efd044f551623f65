package com.alsabex.selfcare.v2.settings.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.h_2;
import androidx.lifecycle.o_2;

import jk.c_2;

/**
 * Calls onRefreshData on the view model on every start event, and ignores all other events.
 */
public class SettingsViewModel_LifecycleAdapter implements h_2 {
    public final SettingsViewModel mReceiver;

    public SettingsViewModel_LifecycleAdapter(SettingsViewModel settingsViewModel) {
        this.mReceiver = settingsViewModel;
    }

    @Override
    public void a(o_2 owner, Lifecycle.Event event, boolean isAny, c_2 logger) {
        boolean hasLogger = logger != null;
        // Calls flagged isAny are ignored.
        if (isAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // If a logger is present, it must allow this method name before the call is made.
            if (!hasLogger || logger.b("onRefreshData", 1)) {
                this.mReceiver.onRefreshData();
            }
        }
    }
}
