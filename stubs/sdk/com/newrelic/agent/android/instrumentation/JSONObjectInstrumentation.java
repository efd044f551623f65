// Plain stand-in for the hosted NewRelic agent's JSONObject wrapper.
package com.newrelic.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {
    private JSONObjectInstrumentation() {}

    public static String toString(JSONObject json) { return json.toString(); }
}
