/*
 * Runs app startup components declared in a metadata Bundle. discoverAndInitialize collects the
 * classes whose metadata value equals the androidx_startup string resource and that implement
 * Initializer. doInitialize then creates each one after its dependencies, depth first. Results are
 * stored per class in mInitialized, so a shared dependency is created only once, and the
 * initializing set shared across one pass detects dependency cycles. getInstance provides a single
 * lazily created instance.
 */
package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pk.com.onic.R;
import tracing.Tracing;

public final class AppInitializer {
    public static final Object LOCK = new Object();

    public static volatile AppInitializer instance;

    public final Context mContext;
    public final Set<Class<? extends Initializer<?>>> mDiscovered;
    public final Map<Class<?>, Object> mInitialized;

    public AppInitializer(Context context) {
        // Keeping the application context stops the long-lived singleton from holding on to an
        // Activity or another short-lived context.
        mContext = context.getApplicationContext();
        mDiscovered = new HashSet<>();
        mInitialized = new HashMap<>();
    }

    public static AppInitializer getInstance(Context context) {
        // Double-checked locking. Because the field is volatile, the unlocked first check can skip
        // the lock once the instance is set, and the second check under LOCK stops two threads
        // from both constructing it.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public void discoverAndInitialize(Bundle metadata) {
        String startupProvider = mContext.getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                Set<Class<?>> initializing = new HashSet<>();
                Set<String> keys = metadata.keySet();
                for (String key : keys) {
                    // Keys are fully qualified class names, and an entry whose value differs from
                    // the startup string is ignored.
                    String value = metadata.getString(key, null);
                    if (startupProvider.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // A class that does not implement Initializer is skipped without error,
                        // while an unknown class name aborts the whole pass with StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
                            mDiscovered.add(component);
                        }
                    }
                }
                // Initialize all components
                for (Class<? extends Initializer<?>> component : mDiscovered) {
                    // mDiscovered keeps its contents across calls, so a later pass revisits
                    // earlier components, and those return their stored results.
                    doInitialize(component, initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final <T> T doInitialize(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing) {
        boolean traceEnabled = Tracing.isEnabled();
        try {
            if (traceEnabled) {
                Trace.beginSection(component.getSimpleName());
            }

            // A component that is already on the current chain means a cycle. For example, if A
            // depends on B and B on A, initializing A adds A, then B, and B's request for A lands
            // here. The IllegalStateException is caught by an enclosing frame and surfaces as a
            // StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result;
            if (!mInitialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Requires a no-argument constructor. Any reflective failure, or any failure
                    // in a dependency or in create, is wrapped in StartupException.
                    Object instance = component.getDeclaredConstructor().newInstance();
                    Initializer<?> initializer = (Initializer<?>) instance;
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!mInitialized.containsKey(clazz)) {
                                doInitialize(clazz, initializing);
                            }
                        }
                    }
                    result = initializer.create(mContext);
                    // The component leaves initializing only after create succeeds and is then
                    // recorded, so later requests get the stored result without creating it again.
                    initializing.remove(component);
                    mInitialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = mInitialized.get(component);
            }
            // The cast is unchecked, so a caller whose T differs from the type create actually
            // returned gets a ClassCastException at its own assignment.
            return (T) result;
        } finally {
            Trace.endSection();
        }
    }
}
