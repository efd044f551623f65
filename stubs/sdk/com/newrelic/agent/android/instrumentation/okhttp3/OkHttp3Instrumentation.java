// Plain stand-in for the hosted NewRelic agent's OkHttp wrapper: builds and calls OkHttp directly.
package com.newrelic.agent.android.instrumentation.okhttp3;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class OkHttp3Instrumentation {
    private OkHttp3Instrumentation() {}

    public static Request build(Request.Builder builder) { return builder.build(); }

    public static Call newCall(OkHttpClient client, Request request) { return client.newCall(request); }
}
