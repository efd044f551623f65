/*
 * Forwards lifecycle events to the settings view model: ON_START calls onRefreshData, so the data
 * is refreshed each time the owner starts, and every other event is ignored. When a logger is
 * passed, the call runs only if approveCall returns true for that method name and 1.
 */
package com.alsabex.selfcare.v2.settings.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SettingsViewModel_LifecycleAdapter implements GeneratedAdapter {
    public final SettingsViewModel mReceiver;

    public SettingsViewModel_LifecycleAdapter(SettingsViewModel settingsViewModel) {
        this.mReceiver = settingsViewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean isAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A dispatch with isAny set returns before the event is checked.
        if (isAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onRefreshData", 1)) {
                this.mReceiver.onRefreshData();
            }
        }
    }
}
