// Plain stand-in for the hosted Firebase Crashlytics SDK: logs, keys and exceptions are only kept in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    public final Map<String, String> customKeys = new HashMap<>();
    private String userId;
    /**
     * Starts false; Crashlytics reports collection enabled unless the manifest turns it off.
     */
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void log(String message) { logs.add(message); }

    /**
     * A null throwable is stored here; Crashlytics ignores it.
     */
    public void recordException(Throwable throwable) { exceptions.add(throwable); }

    public void setCustomKey(String key, String value) { customKeys.put(key, value); }

    public void setCustomKey(String key, boolean value) { customKeys.put(key, String.valueOf(value)); }

    public void setCustomKey(String key, int value) { customKeys.put(key, String.valueOf(value)); }

    public void setCustomKey(String key, long value) { customKeys.put(key, String.valueOf(value)); }

    public void setUserId(String id) { userId = id; }

    public String getUserId() { return userId; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

    public boolean isCrashlyticsCollectionEnabled() { return collectionEnabled; }
}
