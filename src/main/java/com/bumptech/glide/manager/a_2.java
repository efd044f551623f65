package com.bumptech.glide.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.alsabex.instrumentation.clevertap.model.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import instrumentation.SharedInstanceHolder;
import java.util.HashMap;
import java.util.Map;
import zendesk.chat.Chat;
import zendesk.support.Support;

/**
 * The app's own helpers under a short name (not part of Glide): the analytics fan-out T/S, which
 * sends each event to Firebase Analytics and to Clickstream, plus a few shared lookups.
 */
public final class a_2 {
    /** Set by the application once Firebase is up; events before that go to Clickstream only. */
    public static FirebaseAnalytics f0;
    /** Holds the Clickstream manager, when Clickstream runs. */
    public static SharedInstanceHolder g0;

    private a_2() {}

    /** Tracks an event with its category, action, label and value. */
    public static void T(String event, String category, String action, String label, int value) {
        Bundle params = new Bundle();
        params.putInt("value", value);
        S(event, category, action, label, params);
    }

    /** Tracks an event with its category, action and label, plus more parameters. */
    public static void S(String event, String category, String action, String label, Bundle params) {
        params.putString("category", category);
        params.putString("action", action);
        params.putString("label", label);
        if (f0 != null) {
            f0.logEvent(event, params);
        }
        if (g0 != null && SharedInstanceHolder.instance != null) {
            Map<String, String> data = new HashMap<>();
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) data.put(key, String.valueOf(value));
            }
            Analytics analytics = new Analytics();
            analytics.setEventName(event);
            analytics.setData(data);
            SharedInstanceHolder.instance.onEvent(analytics);
        }
    }

    /**
     * Opens a link in whichever app handles it. A plain name without a scheme (BaseFragment passes its
     * screen's link name) is recorded as a screen view instead.
     */
    public static void b0(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", url);
        if (f0 != null) {
            f0.logEvent("screen_view", params);
        }
    }

    public static Chat s() {
        return Chat.INSTANCE;
    }

    public static Support Y() {
        return Support.INSTANCE;
    }

    /** Finds a view by id among the children of a binding's root. */
    public static <T extends View> T z(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
