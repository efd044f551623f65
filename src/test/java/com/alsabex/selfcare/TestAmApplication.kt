/*
 * Resets the JVM-wide state left by earlier app instances and points the server settings at the
 * shared local server. Only then does it let the real application start, so everything it builds
 * in onCreate talks to that server.
 */
package com.alsabex.selfcare

import app.credentials.CredentialsPreferences
import app.prefs.ServerSettings
import app.remoteconfig.RemoteConfigProxy
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * The app as its manifest starts it, with the server settings pointed at the stand-in server first (as a tester
 * sets them on the server-option screen): the app's eager Koin singletons build their Retrofit clients in onCreate.
 */
class TestAmApplication : AmApplication() {

    override fun onCreate() {
        // Robolectric starts a new app for each test in the same JVM; Koin's context is JVM-wide.
        stopKoin()
        // So are the remote config invokers (bound to the first app's login preference) and the cached session.
        RemoteConfigProxy.methodCache.clear()
        CredentialsPreferences.cachedSession = null
        ServerSettings(this).apply {
            setServerUrl("localhost")
            // Reading server here starts it on first use, so the first app of the run launches the
            // server before its own start continues.
            setServerPort(server.port())
        }
        // super.onCreate comes last, so it sees the reset state and the new settings.
        super.onCreate()
    }

    /**
     * An earlier test's app may still be finishing its calls; when the backend refuses one (its user signed in again
     * or out since), its onForbidden would clear this app's data through the JVM-wide Koin. Only the running app acts.
     */
    override fun onForbidden() {
        if (this === RuntimeEnvironment.getApplication()) super.onForbidden()
    }

    companion object {
        /** One stand-in server for the test JVM. */
        val server: StubServer by lazy { StubServer().start(0) }
    }
}
