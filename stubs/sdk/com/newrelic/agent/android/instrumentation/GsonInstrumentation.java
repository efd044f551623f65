// Plain stand-in for the hosted NewRelic agent's Gson wrapper: calls Gson directly.
package com.newrelic.agent.android.instrumentation;

import com.google.gson.Gson;
import java.lang.reflect.Type;

/**
 * Calls Gson untraced; the NewRelic agent traces each of these calls.
 */
public final class GsonInstrumentation {
    private GsonInstrumentation() {}

    public static String toJson(Gson gson, Object src) { return gson.toJson(src); }

    public static String toJson(Gson gson, Object src, Type type) { return gson.toJson(src, type); }

    public static <T> T fromJson(Gson gson, String json, Class<T> type) { return gson.fromJson(json, type); }

    public static <T> T fromJson(Gson gson, String json, Type type) { return gson.fromJson(json, type); }
}
