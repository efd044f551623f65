// Plain stand-in for the hosted Firebase core SDK: keeps the application context and options, talks to no server.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, FirebaseOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        // A second call returns the first app and drops the new options, where Firebase throws
        // IllegalStateException.
        if (instance == null) {
            instance = new FirebaseApp(context, options);
        }
        return instance;
    }

    public static FirebaseApp initializeApp(Context context) {
        return initializeApp(context, FirebaseOptions.fromResource(context));
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public Context getApplicationContext() { return context; }

    public FirebaseOptions getOptions() { return options; }
}
