/*
 * Wraps one FirebaseCrashlytics client. Message methods go to log, throwable methods go to
 * recordException, and key setters go to setCustomKey or setUserId, with null turned into an empty
 * string.
 */
package crash;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's crash reporter: sends logs, keys and handled exceptions to Crashlytics.
 */
public class CrashReporter {
    /**
     * Created eagerly when the class loads, which also calls FirebaseCrashlytics.getInstance, so
     * Firebase must already be initialized by then.
     */
    public static final CrashReporter instance = new CrashReporter();

    /** The Crashlytics client the reports go to. */
    public final FirebaseCrashlytics core = FirebaseCrashlytics.getInstance();

    protected CrashReporter() {}

    public static CrashReporter getInstance() { return instance; }

    public void log(String message) {
        // A null message is dropped instead of being passed to the client.
        if (message != null) core.log(message);
    }

    public void logHandledException(String message) { log(message); }

    public void report(String message) { log(message); }

    public void report(Throwable t) { core.recordException(t); }

    public void record(Throwable t) { core.recordException(t); }

    public void recordException(Throwable t) { core.recordException(t); }

    public void logException(Throwable t) { core.recordException(t); }

    public void logException(Throwable t, String message) {
        // The message is logged first so that it comes before the recorded exception in the
        // client's log.
        log(message);
        core.recordException(t);
    }

    public void setUserId(String userId) { core.setUserId(userId == null ? "" : userId); }

    public void setCustomKey(String key, String value) { core.setCustomKey(key, value == null ? "" : value); }

    public void setCrashKey(String key, String value) { setCustomKey(key, value); }

    public void setHash(String hash) { setCustomKey("hash", hash); }

    public void setCollectionEnabled(boolean enabled) { core.setCrashlyticsCollectionEnabled(enabled); }
}
