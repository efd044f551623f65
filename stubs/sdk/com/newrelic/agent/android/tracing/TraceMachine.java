// Plain stand-in for the hosted NewRelic agent's method tracer: it traces nothing.
package com.newrelic.agent.android.tracing;

import java.util.ArrayList;

public final class TraceMachine {
    private TraceMachine() {}

    public static void startTracing(String name) {}

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {}

    public static void exitMethod() {}
}
