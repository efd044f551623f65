/*
 * A one-method callback; implementers put their setup on remote values in onRemoteConfigReady.
 */
package com.alsabex.fbrc

/**
 * Told once the remote config has been fetched and activated (or the attempt has ended), so it
 * can set up what depends on remote values.
 */
interface RemoteConfigConsumer {
    fun onRemoteConfigReady()
}
