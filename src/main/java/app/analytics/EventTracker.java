/*
 * Static helpers that send one event to up to two sinks: Firebase Analytics when firebaseAnalytics
 * is set, and the Clickstream manager when clickstream and SharedInstanceHolder.instance are both
 * non-null. The int overload wraps its value in a Bundle and hands it to the Bundle overload,
 * which does all the sending. openLink either launches a view intent or logs a screen view.
 */
package app.analytics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.alsabex.instrumentation.clevertap.model.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import instrumentation.SharedInstanceHolder;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics fan-out: sends each event to Firebase Analytics and to Clickstream, and opens
 * links.
 */
public final class EventTracker {
    /** Set by the application once Firebase is up; events before that go to Clickstream only. */
    public static FirebaseAnalytics firebaseAnalytics;
    /** Holds the Clickstream manager, when Clickstream runs. */
    public static SharedInstanceHolder clickstream;

    /**
     * The private constructor keeps the class static-only.
     */
    private EventTracker() {}

    /** Tracks an event with its category, action, label and value. */
    public static void trackEvent(String event, String category, String action, String label, int value) {
        // For example, value 5 becomes an int "value" entry, so Firebase sees 5 and Clickstream
        // sees the string "5".
        Bundle params = new Bundle();
        params.putInt("value", value);
        trackEvent(event, category, action, label, params);
    }

    /** Tracks an event with its category, action and label, plus more parameters. */
    public static void trackEvent(String event, String category, String action, String label, Bundle params) {
        // These writes go into the caller's own Bundle and replace any category, action or label
        // keys already in it.
        params.putString("category", category);
        params.putString("action", action);
        params.putString("label", label);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(event, params);
        }
        if (clickstream != null && SharedInstanceHolder.instance != null) {
            // Clickstream takes string values only, so each entry is stringified and null entries,
            // such as a null label, are dropped.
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
    public static void openLink(Context context, String url) {
        Uri uri = Uri.parse(url);
        // Only a string with a scheme, such as one starting with "tel:", is opened in another app.
        // "home" has no scheme and instead becomes a screen_view event with screen_name "home".
        if (uri.getScheme() != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            return;
        }
        Bundle params = new Bundle();
        params.putString("screen_name", url);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("screen_view", params);
        }
    }
}
