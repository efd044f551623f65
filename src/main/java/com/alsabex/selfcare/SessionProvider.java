/*
 * Keeps a UUID session id across app stops and starts, and replaces it only when the app returns
 * to the foreground after a long enough stay in the background. A stop logs how long the
 * foreground stretch lasted and records the moment of backgrounding, and a start measures against
 * that moment.
 */
package com.alsabex.selfcare;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.provider.AppSessionProvider;

import logging.Logger2;

import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionProvider implements AppSessionProvider, LifecycleObserver {
    /**
     * Static, so all instances read and replace one shared id, and each new instance overwrites it
     * with a fresh UUID.
     */
    public static AtomicReference<String> sessionId;
    /**
     * Starts at construction time, so an ON_START before any ON_STOP measures from creation.
     */
    public long sessionStartMillis = System.currentTimeMillis();

    public SessionProvider() {
        sessionId = new AtomicReference<>(UUID.randomUUID().toString());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        long l = System.currentTimeMillis();
        long sec_life = l - sessionStartMillis;
        Logger2.DEFAULT.logFormat("onBg: session len=%ds", new Object[]{TimeUnit.SECONDS.convert(sec_life, TimeUnit.MILLISECONDS)});
        sessionStartMillis = l;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        long l = System.currentTimeMillis();
        Logger2.DEFAULT.logFormat("onFg: last=%d cur=%d, startup=%d", new Object[]{sessionStartMillis, l, l - sessionStartMillis});
        // a new session starts after at least 30 seconds in the background
        if (l - 30000L >= sessionStartMillis) {
            // Example: backgrounded at 100000 ms and back at 125000 gives 95000, below 100000, so
            // the id is kept; back at 130000 gives 100000, equal, so a new id is made.
            Logger2.DEFAULT.log("Starting new session!");
            sessionId.set(UUID.randomUUID().toString());
        }
    }

    @Override
    public String getSessionId() {
        return sessionId.get();
    }

}
