// Plain stand-in for the hosted NewRelic agent's foreground monitor: it only counts started activities.
package com.newrelic.agent.android.background;

public final class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();
    private int started;

    public static ApplicationStateMonitor getInstance() { return INSTANCE; }

    public void activityStarted() { started++; }

    public void activityStopped() { if (started > 0) started--; }

    public boolean isForegrounded() { return started > 0; }
}
