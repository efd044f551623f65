/*
 * Each resolve reads the activated config at call time, so fetched values show only after
 * activation.
 */
package l5

import app.remoteconfig.ValueResolver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads remote config values for the config proxies; a key with no value gives "".
 */
class FirebaseRemoteConfigProvider(private val remoteConfig: FirebaseRemoteConfig) : ValueResolver {
    override fun resolve(key: String): String = remoteConfig.getString(key)
}
