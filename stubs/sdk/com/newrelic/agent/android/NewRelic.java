// Plain stand-in for the hosted NewRelic Android agent: nothing is sent; events stay in local lists.
package com.newrelic.agent.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NewRelic {
    public static final List<String> events = new ArrayList<>();
    public static final List<Throwable> handledExceptions = new ArrayList<>();
    public final String token;
    public static boolean started;

    private NewRelic(String token) { this.token = token; }

    public static NewRelic withApplicationToken(String token) { return new NewRelic(token); }

    public void start(Context context) { started = true; }

    /**
     * Attributes are ignored by these three recorders; only the name, type or throwable is kept.
     */
    public static boolean recordBreadcrumb(String name, Map<String, Object> attributes) {
        return events.add(name);
    }

    public static boolean recordCustomEvent(String eventType, Map<String, Object> attributes) {
        return events.add(eventType);
    }

    public static boolean recordHandledException(Throwable throwable, Map<String, Object> attributes) {
        return handledExceptions.add(throwable);
    }
}
