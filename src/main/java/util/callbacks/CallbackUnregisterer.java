/*
 * Wraps removing a tracker's activity lifecycle callbacks in a Runnable, so the removal can run
 * later against the application that registered them.
 */
package util.callbacks;

import android.app.Application;

public class CallbackUnregisterer implements Runnable {
    public final Application application;
    public final LifecycleWatcher.LifecycleTracker callbacks;

    public CallbackUnregisterer(Application application, LifecycleWatcher.LifecycleTracker callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
